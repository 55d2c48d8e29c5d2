/*
 * Sends one JSON POST over HttpURLConnection and always ends by calling the callback exactly once
 * with a Response, whether the exchange worked or failed. post blocks until the whole answer has
 * been read. On Android's main thread the connection would throw NetworkOnMainThreadException, so
 * post has to be called from a worker thread.
 */
package app.sdk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts a JSON body on the calling thread and hands the answer to a Callback.
 */
public final class Request {

    /**
     * Called once per post, on the same thread that called post.
     */
    public interface Callback {
        void onCompleted(Response response);
    }

    /** Any failure, including an answer that is not JSON, is handed on as the response's error. */
    public static void post(String url, JSONObject body, Callback callback) {
        Response response = new Response();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // setDoOutput must come before getOutputStream; without it the connection refuses to
            // give an output stream.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws for an HTTP error status such as 404 or 500, so those answers
            // reach the callback as an error with no json.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                answer.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            // Parsing comes last, so json is set only when the whole exchange and the parse
            // succeed. An empty answer fails here.
            response.json = new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            response.error = e;
        }
        // This call is outside the try, so it runs on success and on failure alike. An exception
        // thrown by the callback itself goes to post's caller.
        callback.onCompleted(response);
    }
}
