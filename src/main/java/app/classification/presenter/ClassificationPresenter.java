/*
 * Loads classification data for a tag and page and hands the parsed model to the attached view.
 * The API sends the request, and the anonymous callback parses the response text as JSON. It reads
 * an integer status field, and only when that field is above 1 does it convert the whole body with
 * Gson and call the view.
 */
package app.classification.presenter;

import android.util.Log;

import app.mvp.Presenter;
import app.net.HttpRequest;
import app.classification.api.ClassificationApi;
import app.classification.view.ClassificationView;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import core.StringDecoder;

public class ClassificationPresenter extends Presenter<ClassificationView> {

    public ClassificationApi api = new ClassificationApi();

    static {
        // string is decoded at class load; the result is not used
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public void loadClassification(String tag, int page) {

        api.requestClassification(tag,page, new HttpRequest.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    // A missing field, or one that is not a number, yields 0, so that response is
                    // ignored.
                    int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    if (code>1){

                        view.showClassification(new Gson().fromJson(result, ClassiFicationModel.class));
                    }


                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the view gets no callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {


            }


        });

    }


}
