package com.evnevel.common.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.evnevel.TestServer;
import com.evnevel.common.api.request.gameprices.PricesRequestModel;
import com.evnevel.common.api.response.checkappversion.CheckAppVersionData;
import com.evnevel.common.api.response.createuser.CreateUserResponse;
import com.evnevel.common.api.response.joingame.JoinGameResponse;
import com.evnevel.common.api.response.savegame.SaveGameData;
import com.evnevel.common.api.response.userexist.UserExistResponse;
import com.evnevel.common.util.preference.PrefUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    private RestServices services;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        new PrefUtils(context, new Gson()).setString("deviceId", "device-" + System.nanoTime());
        services = RestClient.getWebServices(context);
    }

    private static MultipartBody.Part photo(File file) {
        return file == null
                ? MultipartBody.Part.createFormData("photo", "", RequestBody.create(MediaType.parse("image/*"), ""))
                : MultipartBody.Part.createFormData("photo", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    private static RequestBody name(String name) {
        return RequestBody.create(MediaType.parse("text/plain"), name);
    }

    @Test
    public void aDeviceRegistersFindsItselfAndEditsItsProfile() throws Exception {
        UserExistResponse missing = services.checkUserIsExist("").execute().body().getResponse();
        assertNotEquals(200, missing.getStatusCode());
        assertNotNull(missing.getMessage());
        assertNotEquals(200, services.editUserProfile(name("Nobody"), photo(null)).execute().body()
                .getResponse().getStatusCode());

        byte[] image = new byte[256];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        File file = File.createTempFile("face", ".jpg");
        Files.write(file.toPath(), image);
        CreateUserResponse created = services.createNewUser(name("Asha"), photo(file)).execute().body().getResponse();
        assertEquals(200, created.getStatusCode());
        assertEquals("Asha", created.getData().getName());
        String url = created.getData().getPhoto();
        assertArrayEquals(image, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()
                .body().bytes());

        UserExistResponse found = services.checkUserIsExist("").execute().body().getResponse();
        assertEquals(200, found.getStatusCode());
        assertEquals(created.getData().getId(), found.getData().getId());
        assertEquals("Asha", found.getData().getName());
        assertEquals(url, found.getData().getPhoto());

        CreateUserResponse edited = services.editUserProfile(name("Asha K"), photo(null)).execute().body()
                .getResponse();
        assertEquals(200, edited.getStatusCode());
        assertEquals(created.getData().getId(), edited.getData().getId());
        assertEquals("Asha K", edited.getData().getName());
        assertEquals(url, edited.getData().getPhoto());
    }

    @Test
    public void theVersionCheckComparesWithTheLatestVersion() throws Exception {
        CheckAppVersionData old = services.checkAppVersion("1.9").execute().body().getResponse().getData();
        assertEquals("false", old.getUserAppLatest());
        assertEquals(TestServer.LATEST_VERSION, old.getCurrentAppVersion());
        assertEquals("false", old.getForceUpdateVersion());
        assertNotNull(old.getMassege());
        assertEquals("true", services.checkAppVersion("2.0").execute().body().getResponse().getData()
                .getUserAppLatest());
        assertEquals("true", services.checkAppVersion("10.0").execute().body().getResponse().getData()
                .getUserAppLatest());
    }

    @Test
    public void aSavedGameGetsIdsAndCountsTheTicketsThatJoin() throws Exception {
        String prices = new Gson().toJson(Arrays.asList(new PricesRequestModel("Early five", "50"),
                new PricesRequestModel("Full house", "200")));
        SaveGameData game = services.saveGame("Friday", prices).execute().body().getResponse().getData();
        assertEquals("Early five", game.getPriceList().get(0).getPriceName());
        assertEquals("200", game.getPriceList().get(1).getPriceAmount());
        assertNotEquals(game.getPriceList().get(0).getId(), game.getPriceList().get(1).getId());
        String id = game.getGameId();
        assertEquals(200, services.saveGameNumber(id, "5,17,42").execute().body().getResponse().getStatusCode());
        assertEquals("0", services.getGamePlayers(id).execute().body().getResponse().getData().getGamePlayers());

        JoinGameResponse first = services.joinGame(id, "1,2,3").execute().body().getResponse();
        JoinGameResponse second = services.joinGame(id, "4,5,6").execute().body().getResponse();
        assertEquals(200, second.getStatusCode());
        assertNotEquals(first.getData().getTicketId(), second.getData().getTicketId());
        assertEquals("2", services.getGamePlayers(id).execute().body().getResponse().getData().getGamePlayers());

        JoinGameResponse unknown = services.joinGame("no-such-game", "1,2,3").execute().body().getResponse();
        assertNotEquals(200, unknown.getStatusCode());
        assertNotNull(unknown.getMessage());
    }
}
