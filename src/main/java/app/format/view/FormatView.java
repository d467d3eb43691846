/*
 * View contract for showing a parsed list of format items.
 */
package app.format.view;

import app.mvp.BaseView;

import com.pelvebex.excellentsourcevideo.model.FormatData;

import java.util.List;

public interface FormatView extends BaseView {

    void showFormats(List<FormatData> datas);

}
