package app.center.presenter;

import app.update.presenter2.UpdatePresenter;

/**
 * The My tab's presenter: the update check of presenter2 (checkUpdate → UpdateListener.onUpdate).
 */
public class CenterPresenter extends UpdatePresenter {
}
