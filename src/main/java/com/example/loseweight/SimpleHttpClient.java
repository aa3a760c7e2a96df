/*
 * Fetches a URL as UTF-8 text and saves it to a private app file, with convertStreamToString doing
 * the reading. download returns nothing and catches IOException, so a caller can only judge
 * success by the file it later reads.
 */
package com.example.loseweight;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleHttpClient {

    /**
     * 下载到内部存储，失败时保留原文件
     */
    public static void download(String url, String fileName, Context context) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(MainActivity.URL_CONNECTION_TIMEOUT);
            connection.setReadTimeout(MainActivity.URL_CONNECTION_READ_TIMEOUT);
            // A non-200 response returns before the file is opened, so the earlier file stays as
            // it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            // The whole body is read into memory before the file is opened, so a failed read also
            // leaves the old file untouched.
            String body = convertStreamToString(connection.getInputStream());
            // MODE_PRIVATE replaces the file's contents rather than appending.
            FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            out.write(body.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String convertStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 only at end of stream; n can be below 4096, so only n bytes are copied
        // each time.
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        is.close();
        return out.toString("UTF-8");
    }
}
