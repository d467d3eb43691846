/*
 * Runs the search and detail decoders against a local HTTP server that serves a videos XML file,
 * then waits on the main looper for their callbacks. Each test first builds a source model from
 * JSON that gives the server's address, its charset, a picture prefix, blocked names and one play
 * flag, and installs a network factory. The tests cover matches and blocked names, keyword
 * encoding in GBK, a failed connection, how play lists map to flags, and the default factory
 * keeping each request's charset.
 */
package app.mac.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenvorix.mac.library.model.MacDetailModel;
import com.fenvorix.mac.library.model.MacDlModel;
import com.fenvorix.mac.library.model.MacModel;
import com.fenvorix.mac.library.model.MacPlayModel;
import com.fenvorix.mac.library.model.MacVideoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.http2.RemoteRequest;
import com.yanzhenjie.nohttp.NoHttp;
import maccms.MacCmsServer;

/** The MacCMS decoders against the stand-in server (stubs/maccms), through the factory App registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MacDecoderTest {
    /**
     * Kept in a field so stopServer can shut down whatever server the test started.
     */
    private MacCmsServer server;

    @After
    public void stopServer() {
        // Null when no server was started, or when the test already stopped it itself.
        if (server != null) server.stop();
    }

    private MacModel startSource(String charset, String blockNames) throws Exception {
        // Port 0 lets the server pick a free port; getApi() below then gives its real address.
        server = new MacCmsServer(0, "stubs/maccms/videos.xml", charset).start();
        // as App.initSdks registers it
        NoHttp.initialize(RuntimeEnvironment.getApplication());
        NetClient.Companion.setFactory(new RemoteRequest());
        // pictureHeader is the prefix the detail test expects in front of the picture path, and
        // demo is the only flag the first play list can resolve to.
        return MacModel.Companion.convert("{\"name\":\"Stand-in\",\"api\":\"" + server.getApi() + "\",\"charset\":\""
                + charset + "\",\"pictureHeader\":\"http://img.test\",\"blockNames\":\"" + blockNames
                + "\",\"version\":\"1\",\"flags\":[{\"flag\":\"demo\",\"type\":\"\"}]}");
    }

    /** Idles the main looper until the callback has filled result (answers come on the main thread). */
    private static void await(List<Object> result) throws InterruptedException {
        // Polls for at most 500 rounds of idle plus a 20 ms sleep, about ten seconds; the sleep
        // gives the request time to finish before the next idle delivers the answer.
        for (int i = 0; i < 500 && result.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one entry: a second callback in the same round, or no callback within the limit,
        // fails the test.
        assertEquals(1, result.size());
    }

    /**
     * Returns either the list of id:name:type:note strings from onSuccess or the message string
     * from onFail, so a test can compare either one with equals.
     */
    private static Object search(MacModel mac, String key) throws Exception {
        List<Object> result = new ArrayList<>();
        new MacSearchDecoder(mac).setCallBack(new MacSearchDecoder.SearchCallback() {
            @Override
            public void onSuccess(MacModel m, ArrayList<MacVideoModel> videos) {
                List<String> names = new ArrayList<>();
                for (MacVideoModel v : videos) {
                    // Each returned video must point back to the very model that was searched.
                    assertSame(mac, v.getMacModel());
                    names.add(v.getId() + ":" + v.getName() + ":" + v.getType() + ":" + v.getNote());
                }
                result.add(names);
            }

            @Override
            public void onFail(String name, String msg) {
                result.add(msg);
            }
        }).search(key, 1);
        await(result);
        return result.get(0);
    }

    @Test
    public void searchGivesMatchingVideosLeavingBlockedNamesOut() throws Exception {
        MacModel mac = startSource("utf-8", "Trailer");
        // With blockNames set to Trailer, these lists are what the decoder must return after that
        // filter; a keyword with no match gives an empty list through onSuccess, not onFail.
        assertEquals(java.util.Arrays.asList("101:Ocean Story:Movie:HD", "102:Ocean Story 2:Movie:HD"), search(mac, "Ocean"));
        assertEquals(java.util.Collections.singletonList("201:Mountain Trail:Series:2 episodes"), search(mac, "Mountain"));
        assertEquals(java.util.Collections.emptyList(), search(mac, "Nowhere"));
    }

    /** wd= is encoded in the source's charset, so a GBK source finds a Chinese name. */
    @Test
    public void searchEncodesKeywordInSourceCharset() throws Exception {
        MacModel mac = startSource("gbk", "");
        assertEquals(java.util.Collections.singletonList("301:城市之光:剧集:第1集"), search(mac, "城市"));
    }

    /** A source that does not answer reports the connection error through RequestCallback.onFailed. */
    @Test
    public void searchOfUnreachableSourceFails() throws Exception {
        MacModel mac = startSource("utf-8", "");
        // Stopping the server before the search leaves nothing listening; clearing the field keeps
        // stopServer from stopping it twice.
        server.stop();
        server = null;
        assertEquals("Url连接异常", search(mac, "Ocean"));
    }

    @Test
    public void detailAttachesPlayListsToTheirFlags() throws Exception {
        MacModel mac = startSource("utf-8", "");
        List<Object> result = new ArrayList<>();
        new MacDetailDecoder(mac, "201").setCallBack(new MacDetailDecoder.DetailCallback() {
            @Override
            public void onSuccess(MacModel m, MacDetailModel detail) {
                result.add(detail);
            }

            @Override
            public void onFail(String msg) {
                result.add(msg);
            }
        }).request();
        await(result);
        MacDetailModel detail = (MacDetailModel) result.get(0);
        assertEquals("Mountain Trail", detail.getName());
        assertEquals("http://img.test/pic/201.jpg", detail.getPic());
        assertEquals("D. Hill|E. Stone|2022|US", detail.getActor() + "|" + detail.getDirector() + "|" + detail.getYear() + "|" + detail.getArea());
        assertSame(mac, detail.getMacModel());
        assertEquals(2, detail.getPlayList().size());
        MacDlModel demo = detail.getPlayList().get(0);
        // The first list's flag is the same object as the source's demo flag, not a copy.
        assertSame(mac.getFlags().get(0), demo.getFlag());
        List<String> episodes = new ArrayList<>();
        // Each episode is written as name$url so both parts are compared in one list.
        for (MacPlayModel p : demo.getUrlList()) episodes.add(p.getName() + "$" + p.getUrl());
        assertEquals(java.util.Arrays.asList("Ep 1$https://media.example/201/1.m3u8", "第2集$https://media.example/201/2.m3u8"), episodes);
        MacDlModel other = detail.getPlayList().get(1);
        // With only the demo flag configured, the second list is expected to carry no flag and no
        // episodes.
        assertNull(other.getFlag());
        assertTrue(other.getUrlList().isEmpty());
    }

    /** The default factory decodes a body in the charset it had when the fetch was queued. */
    @Test
    public void defaultFactoryKeepsTheCharsetOfEachFetch() throws Exception {
        MacModel mac = startSource("gbk", "");
        // Replaces the factory set in startSource with the built-in default, the one whose charset
        // this test checks.
        NetClient.Companion.setFactory(NetClient.Companion.getDefaultFactory());
        List<Object> result = new ArrayList<>();
        new MacDetailDecoder(mac, "301").setCallBack(new MacDetailDecoder.DetailCallback() {
            @Override
            public void onSuccess(MacModel m, MacDetailModel detail) {
                result.add(detail.getName());
            }

            @Override
            public void onFail(String msg) {
                result.add(msg);
            }
        }).request();
        // the next source's decoder sets its own charset on the shared factory
        NetClient.Companion.getFactory().charset = "utf-8";
        // The detail call was queued while the charset was gbk; if the body were decoded with the
        // later utf-8 setting, the Chinese name would not match.
        await(result);
        assertEquals("城市之光", result.get(0));
    }
}
