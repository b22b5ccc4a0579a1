package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Calls the Slack Web API method with the token and params, and answers its JSON with keyword
 * keys. SLACK_API, when set, takes the place of Slack's own address.
 */
public final class slack$request extends AFunction
{
    public static final Var const__0 = RT.var("clojure.core", "slurp");
    public static final Var const__1 = RT.var("clojure.data.json", "read-str");
    public static final Keyword const__2 = RT.keyword(null, "key-fn");
    public static final Var const__3 = RT.var("clojure.core", "keyword");

    public Object invoke(Object token, Object method, Object params)
    {
        String api = System.getenv("SLACK_API");
        // A null token makes URLEncoder.encode throw before any request.
        StringBuilder url = new StringBuilder(api != null ? api : "https://slack.com/api")
            .append('/').append(method).append("?token=").append(URLEncoder.encode((String) token, StandardCharsets.UTF_8));
        // A param whose value is nil is not sent.
        for (ISeq s = RT.seq(params); s != null; s = s.next())
        {
            // params must be a map with keyword keys; the key's name, without the colon, is the
            // param name.
            Map.Entry e = (Map.Entry) s.first();
            if (e.getValue() != null)
                url.append('&').append(((Keyword) e.getKey()).getName()).append('=')
                    .append(URLEncoder.encode(e.getValue().toString(), StandardCharsets.UTF_8));
        }
        Object body = ((IFn) const__0.getRawRoot()).invoke(url.toString());
        // key-fn keyword turns has_more into :has_more; answers with ok false come back like any
        // other.
        return ((IFn) const__1.getRawRoot()).invoke(body, const__2, const__3.getRawRoot());
    }
}
