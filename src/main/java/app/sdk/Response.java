/*
 * Filled by Request.post, which always sets exactly one of these two fields.
 */
package app.sdk;

import org.json.JSONObject;

/**
 * The answer to a Request: error is null on success, json holds the answer's body.
 */
public class Response {
    public Exception error;
    public JSONObject json;
}
