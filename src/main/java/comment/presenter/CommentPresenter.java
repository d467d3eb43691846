/*
 * Loads one page of comments through CommentRequest and turns the raw response into either a
 * CommentDataModel for the view or a failure message.
 */
package comment.presenter;

import com.google.gson.Gson;
import com.pelvebex.excellentsourcevideo.model.CommentDataModel;

import app.mvp.Presenter;
import app.net.HttpRequest;
import comment.listener.CommentView;
import comment.request.CommentRequest;

import core.StringDecoder;

import org.json.JSONObject;

public class CommentPresenter extends Presenter<CommentView> {
    public CommentRequest request = new CommentRequest();

    public void requestComments(String videoId, int pageIndex) {
        request.loadComments(videoId, pageIndex, new HttpRequest.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // The response must be a JSON object whose integer status field is zero; only
                    // then is a second field parsed with Gson into CommentDataModel.
                    if (jsonObj.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                        view.showComment(new Gson().fromJson(jsonObj.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), CommentDataModel.class));
                        return;
                    }
                    // A non-zero status ends here with a fixed message, so the view never receives
                    // a partial model.
                    view.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    // Non-JSON text, a missing key or a Gson mapping error all land here and reach
                    // the view as the exception text.
                    view.onFail(e.toString());
                }
            }

            @Override
            public void onFail(String msg) {
                // Transport failures reported by HttpRequest are forwarded unchanged.
                view.onFail(msg);
            }
        });
    }
}
