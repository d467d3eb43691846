/*
 * Builds Glide through the app's ImageLoader and checks that the app's config was applied.
 * Requests must use the generated builder types and carry the default placeholder and error
 * images, and URLs must go to the OkHttp loader first.
 */
package app.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.pelvebex.excellentsourcevideo.R;

import java.io.InputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoaderTest {

    /**
     * Glide is a process-wide singleton; tearing it down lets the next test build it again from
     * the config.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideIsBuiltFromGlideConfig() {
        Context context = RuntimeEnvironment.getApplication();
        // the cast in with() holds only when Glide uses the generated request manager factory
        GlideRequestManager manager = ImageLoader.with(context);
        assertTrue(manager.load("http://example.com/a.png") instanceof GlideRequestBuilder);
        // GlideConfig.applyOptions set the default placeholder and error images
        assertEquals(R.drawable.image_loading, manager.load("http://example.com/a.png").getPlaceholderId());
        assertEquals(R.drawable.image_load_err, manager.load("http://example.com/a.png").getErrorId());
        // GlideConfig.registerComponents put the OkHttp loader (with HeaderInterceptor) first for URLs
        List<ModelLoader<GlideUrl, ?>> loaders = ImageLoader.get(context).getRegistry()
                .getModelLoaders(new GlideUrl("http://example.com/a.png"));
        assertTrue(loaders.get(0) instanceof OkHttpUrlLoader);
        // The 1 by 1 size only satisfies the call; the check is that the loader hands back an
        // OkHttp fetcher.
        assertTrue(loaders.get(0).buildLoadData(new GlideUrl("http://example.com/a.png"), 1, 1,
                new com.bumptech.glide.load.Options()).fetcher instanceof OkHttpFetcher);
    }
}
