/*
 * Checks that a detail model, with its nested source, flag and play-list objects, survives two
 * round trips: a Bundle written to a Parcel and read back, and Gson JSON. detail() builds one
 * fixed model. check() reads a field at each level of nesting, so losing any level in either round
 * trip fails the test. The last test covers the string form of MacModel and its convert method.
 */
package com.fenvorix.mac.library.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MacDetailModelTest {

    /**
     * The same flag object sits both in the source's flag list and in the play-list entry, and
     * there is one episode.
     */
    public static MacDetailModel detail() {
        MacFlagModel flag = new MacFlagModel();
        flag.setFlag("m3u8");
        flag.setType("");
        MacModel mac = new MacModel();
        mac.setName("Source");
        mac.setApi("http://mac.test/api.php");
        mac.setFlags(Collections.singletonList(flag));
        MacPlayModel play = new MacPlayModel();
        play.setName("E1");
        play.setUrl("http://v.test/e1.m3u8");
        MacDlModel dl = new MacDlModel();
        dl.setFlag(flag);
        dl.setUrlList(new ArrayList<>(Collections.singletonList(play)));
        MacDetailModel model = new MacDetailModel();
        model.setName("Film");
        model.setPic("http://img.test/p.jpg");
        model.setMacModel(mac);
        model.setPlayList(new ArrayList<>(Collections.singletonList(dl)));
        return model;
    }

    /** VideoPlayerActivity.start hands the model on as a Serializable extra; history and favourites store it as Gson JSON. */
    @Test
    public void detailSurvivesIntentExtraAndGsonWithItsSource() {
        Intent intent = new Intent().putExtra("detail", detail());
        Parcel parcel = Parcel.obtain();
        // A Bundle keeps object references, so reading the intent's extras directly would return
        // the same instance. Writing the extras to a Parcel forces the model through Java
        // serialization.
        intent.getExtras().writeToParcel(parcel, 0);
        // The position must be rewound to 0; otherwise reading would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader lets the model classes resolve when the bundle unparcels its serialized
        // value.
        bundle.setClassLoader(MacDetailModel.class.getClassLoader());
        MacDetailModel copy = (MacDetailModel) bundle.getSerializable("detail");
        parcel.recycle();
        check(copy);

        Gson gson = new Gson();
        // A fresh detail() is used rather than the parcel copy, so the JSON path is checked on its
        // own.
        check(gson.fromJson(gson.toJson(detail()), MacDetailModel.class));
    }

    private static void check(MacDetailModel copy) {
        assertEquals("Film", copy.getName());
        assertEquals("Source", copy.getMacModel().getName());
        assertEquals("http://mac.test/api.php", copy.getMacModel().getApi());
        assertEquals("m3u8", copy.getMacModel().getFlags().get(0).getFlag());
        assertEquals("http://v.test/e1.m3u8", copy.getPlayList().get(0).getUrlList().get(0).getUrl());
    }

    @Test
    public void macModelStringConvertsBack() {
        MacModel mac = detail().getMacModel();
        // A blockNames value containing '#' is expected to come back unchanged through toString
        // and convert, and to produce the same string again.
        mac.setBlockNames("a#b");
        MacModel back = MacModel.convert(mac.toString());
        assertEquals(mac.toString(), back.toString());
        assertEquals("a#b", back.getBlockNames());
    }
}
