/*
 * Callback contract for the comment screen: a parsed page reaches showComment, and any failure
 * reaches onFail as a message.
 */
package comment.listener;

import com.pelvebex.excellentsourcevideo.model.CommentDataModel;

import app.mvp.BaseView;

public interface CommentView extends BaseView {

    void onFail(String msg);

    void showComment(CommentDataModel commentDataModel);
}
