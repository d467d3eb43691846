/*
 * Keeps a local database table of MacModel entries in step with a remote list and reads it back.
 * syncMacs downloads the list and rewrites the table, and getMacModels returns every stored entry.
 * getValidMacModels keeps only those entries whose per-name state, written by saveMacState and
 * read by hasMac, matches a fixed value.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.fenvorix.mac.library.model.MacModel;

import app.cache.DatabaseHelper;
import app.net.HttpRequest;

import core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MacHelper {
    public static final String macUrl=StringDecoder.decode(new byte[]{}, new byte[]{});

    public static List<MacModel> getMacModels(Context context){
        List<MacModel> macModels=new ArrayList<>();
        // Each record's value is the text produced by MacModel.toString during sync, converted
        // back into a model here.
        List<DatabaseHelper.CacheRecord> cacheRecords=DatabaseHelper.getInstance(context).queryAll(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for(int i=0;i<cacheRecords.size();i++){
            macModels.add(MacModel.Companion.convert(cacheRecords.get(i).getValue()));
        }
        return macModels;
    }

    public static boolean hasMac(Context context,String key){
        // Reads the stored state text for this name, which saveMacState writes as true or false.
        String state=DatabaseHelper.getInstance(context).queryValue(key,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void syncMacs(final Context context) {
         HttpRequest http=new HttpRequest();
         http.setUrl(macUrl);
         http.setCallback(new HttpRequest.HttpCallback() {
             @Override
             public void onSuccess(String value) {
                 try {
                     JSONObject jsonObject=new JSONObject(value);
                     JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     // A zero-length array leaves the stored entries untouched, so an empty
                     // response never clears the table.
                     if(jsonArray.length()>0){
                         //先删掉旧的然后重新同步
                         DatabaseHelper.getInstance(context).deleteTable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                         for(int i=0;i<jsonArray.length();i++){
                             // Each array element is turned back into text before conversion.
                             String body=jsonArray.get(i).toString();
                             MacModel macModel = MacModel.Companion.convert(body);
                             Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +macModel.getName());
                             DatabaseHelper.getInstance(context).saveValue(macModel.getName(),macModel.toString(),StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
             }

             @Override
             public void onFail(String errorInfo) {

             }
         });
         http.execute();
    }

    public static List<MacModel> getValidMacModels(Context context){
        List<MacModel> macModels=new ArrayList<>();
        List<DatabaseHelper.CacheRecord> cacheRecords=DatabaseHelper.getInstance(context).queryAll(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for(int i=0;i<cacheRecords.size();i++){
            // hasMac runs one more query for each record, so this costs one extra lookup per
            // stored entry beyond the initial scan.
            MacModel macModel = MacModel.Companion.convert(cacheRecords.get(i).getValue());
            if(hasMac(context,macModel.getName())){//判断mac是否可用
                macModels.add(macModel);
            }
        }
        return macModels;
    }

    public static void saveMacState(Context context,String name,boolean state) {
        // String.valueOf turns the flag into true or false before it is stored under the model's
        // name.
        DatabaseHelper.getInstance(context).saveValue(name, String.valueOf(state), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
