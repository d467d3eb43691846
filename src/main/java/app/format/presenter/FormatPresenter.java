/*
 * Fetches a page of text and splits it into an ordered list of picture and text items for the
 * view. loadFormats tells the view it is refreshing, then calls onReload on both success and
 * failure. On success it shows the parsed list. parseFormatList strips newlines and several
 * patterns, then walks each match of a decoded block pattern. Blocks containing a marker become
 * picture items whose URL comes from extractGroup, and other blocks become text items after three
 * further removals. Blocks that end up empty are skipped.
 */
package app.format.presenter;

import android.text.TextUtils;

import app.mvp.Presenter;
import app.net.HttpRequest;
import app.format.api.FormatApi;
import app.format.view.FormatView;

import com.pelvebex.excellentsourcevideo.model.FormatData;
import com.pelvebex.excellentsourcevideo.model.FormatPictureModel;
import com.pelvebex.excellentsourcevideo.model.FormatStringModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.StringDecoder;

public class FormatPresenter extends Presenter<FormatView> {
    public FormatApi api = new FormatApi();

    public void loadFormats(String url) {
        view.onRefresh();
        api.requestFormats(url, new HttpRequest.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                view.onReload();
                view.showFormats(parseFormatList(result));
            }

            @Override
            public void onFail(String error) {
                view.onReload();
            }
        });
    }

    // returns the last non-empty group 1 match, or "" when the last match is empty
    public final String extractGroup(String regex, String source) {
        // The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile(regex);
        String extract = "";
        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) {
            extract = matcher.group(1);
            // group(1) is null when the group did not take part in the match, and this check also
            // stops a null from reaching replaceAll.
            if (TextUtils.isEmpty(extract)) {
                extract = "";
            }
        }
        // Every match of the decoded pattern is removed from the chosen value before it is
        // returned.
        return extract.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public final List<FormatData> parseFormatList(String json) {
        String srcStr = json
                .replaceAll("\n", "")
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        List<FormatData> list = new ArrayList<FormatData>();
        String src = "";
        String pictureRegex = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern picturePattern = Pattern.compile(pictureRegex);
        Matcher pictureMatcher = picturePattern.matcher(srcStr);
        while (pictureMatcher.find()) {
            // Only the first capture group of each block match is used.
            src = pictureMatcher.group(1);
            if (src != null) {
                if (src.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    FormatPictureModel model = null;
                    String imgUrl = extractGroup(StringDecoder.decode(new byte[]{}, new byte[]{}), src);
                    // A picture block whose URL extract is empty adds nothing to the list.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        model = new FormatPictureModel(imgUrl);
                        list.add(model);
                    }
                } else {
                    String text = src
                            .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                            .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                            .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // Text left empty by the removals is dropped, so no blank text items appear.
                    if (!TextUtils.isEmpty(text)) {
                        FormatStringModel model = new FormatStringModel(text);
                        list.add(model);
                    }
                }
            }
        }
        // Items keep the order of their blocks in the source, and the list is empty rather than
        // null when nothing matches.
        return list;
    }
}
