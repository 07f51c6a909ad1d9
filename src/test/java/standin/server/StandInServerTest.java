/*
 * Posts one attendance record to the StandInServer bulk insert, then checks that it is listed only
 * for the user its guru belongs to.
 */
package standin.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class StandInServerTest {

    private final OkHttpClient client = new OkHttpClient();

    @Test
    public void postedAttendanceIsServedForTheUserOfItsGuru() throws IOException {
        // Stopped in the finally block, so a failed assert still shuts the server down.
        StandInServer server = StandInServer.start(0);
        try {
            String api = server.getUrl() + "api/";
            // One record for guru 10 with no check-out time.
            String kehadiran = "[{\"id\":0,\"guru_id\":10,\"sekolah_id\":1,\"tanggal\":\"2024-03-04\","
                    + "\"masuk\":\"2024-03-04 07:01:00\",\"keluar\":null}]";
            Request post = new Request.Builder().url(api + "kehadiran/bulkInsert")
                    .post(RequestBody.create(MediaType.get("application/json"), kehadiran)).build();
            assertEquals("success", call(post).get("status").getAsString());

            // guru 10 belongs to user 10 in the seed; user 11's list stays empty
            JsonObject served = call(new Request.Builder().url(api + "kehadiran/10").build());
            assertEquals("success", served.get("status").getAsString());
            JsonArray data = served.getAsJsonArray("data");
            assertEquals(1, data.size());
            assertEquals("2024-03-04 07:01:00", data.get(0).getAsJsonObject().get("masuk").getAsString());
            // User 11 gets an empty data array, not an error.
            assertEquals(0, call(new Request.Builder().url(api + "kehadiran/11").build()).getAsJsonArray("data").size());
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the whole body as one JSON object; every call here expects that shape.
     */
    private JsonObject call(Request request) throws IOException {
        return JsonParser.parseString(client.newCall(request).execute().body().string()).getAsJsonObject();
    }
}
