/*
 * List item of type 1 whose content is its body string, letting a multi-type adapter tell it apart
 * from FormatStringModel's type 0.
 */
package com.pelvebex.excellentsourcevideo.model;

public class FormatPictureModel extends FormatData {
    public String body;

    public FormatPictureModel(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String getContent() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
