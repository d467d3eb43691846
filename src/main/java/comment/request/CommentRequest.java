/*
 * Builds the comment URL for one video and page, then sends it with HttpRequest, leaving the
 * response to the caller's callback.
 */
package comment.request;

import app.net.HttpRequest;

import core.StringDecoder;

public class CommentRequest {
    public void loadComments(String videoId, int pageIndex, HttpRequest.HttpCallback callback) {
        HttpRequest request = new HttpRequest();
        // pageIndex counts from 1 and pages hold 20 entries: page 1 gives offset 0, page 3 gives
        // offset 40.
        request.setUrl(videoId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (pageIndex - 1) * 20);
        request.setCallback(callback);
        request.execute();
    }
}
