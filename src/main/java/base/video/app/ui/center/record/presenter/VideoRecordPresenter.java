package base.video.app.ui.center.record.presenter;

import app.mvp.BaseView;
import app.mvp.Presenter;

/**
 * 观看记录页的 Presenter（页面直接读取本地记录，无网络请求）
 */
public class VideoRecordPresenter extends Presenter<BaseView> {
}
