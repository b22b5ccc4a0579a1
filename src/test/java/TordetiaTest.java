/*
 * Integration tests: once before any test, the local HTTP server starts on the workspace file,
 * tordetia.slack is loaded and the schema is applied to an emptied messages table; each test then
 * calls a namespace var by name and compares against the workspace data. All tests share one
 * database, so the insert test keeps to X-prefixed channels that the main test's query leaves out.
 */
import clojure.java.api.Clojure;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

// Runs against the Slack stand-in in stubs/ and the PostgreSQL database named by DATABASE_URL,
// both set in the pom.
public class TordetiaTest
{
    static final String DB = System.getenv("DATABASE_URL");
    static final String TOKEN = System.getenv("SLACK_TOKEN");

    @BeforeClass
    public static void start() throws Exception
    {
        // main returns once the server has started, leaving it to serve the remaining tests;
        // request reaches it only if SLACK_API names port 18089.
        SlackApi.main(new String[] {"18089", "src/test/resources/workspace.tsv"});
        Clojure.var("clojure.core", "require").invoke(Clojure.read("tordetia.slack"));
        sql(new String(TordetiaTest.class.getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8));
        // Emptying the table lets the main test expect exactly the rows its own run stores.
        sql("delete from messages");
    }

    static Object slack(String name, Object... args)
    {
        // Applies the named tordetia.slack var to the varargs, so trailing keyword-value options
        // reach fetch-messages as in Clojure.
        return Clojure.var("tordetia.slack", name).applyTo(RT.seq(args));
    }

    static Object ts(Object messages)
    {
        return Clojure.var("clojure.core", "mapv").invoke(Keyword.intern("ts"), messages);
    }

    static List<String> sql(String query) throws Exception
    {
        List<String> rows = new ArrayList<>();
        try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement())
        {
            // Only a row-returning statement fills the list, with column one read as text; other
            // statements give an empty list.
            if (s.execute(query))
                for (ResultSet r = s.getResultSet(); r.next(); )
                    rows.add(r.getString(1));
        }
        return rows;
    }

    @Test
    public void listChats()
    {
        assertEquals(Clojure.read("{\"general\" \"C1\" \"random\" \"C2\"}"), slack("list-chats", TOKEN, "channels"));
        assertEquals(Clojure.read("{\"U2\" \"D1\"}"), slack("list-chats", TOKEN, "im"));
        // The rejected token gets ok false, which list-chats turns into an empty map.
        assertEquals(Clojure.read("{}"), slack("list-chats", "wrong", "channels"));
    }

    @Test
    public void fetchMessagesPagesDownToOldest()
    {
        // The stand-in's page holds two messages, so the four newer than oldest take two pages.
        Object fetched = slack("fetch-messages", TOKEN, "C1", "channels", Keyword.intern("oldest"), "1403051575.000407");
        // Page one is the 610 and 600 messages with has_more true; page two, asked for with latest
        // 1403051600.000300, holds 590 and 580.
        assertEquals(Clojure.read("[\"1403051610.000400\" \"1403051600.000300\" \"1403051590.000200\" \"1403051580.000100\"]"), ts(fetched));
    }

    @Test
    public void messagesDropSubtypes()
    {
        Object chats = slack("messages", TOKEN, Clojure.read("{\"C1\" \"1403051580.000000\"}"), "channels");
        assertEquals("C1", RT.first(RT.first(chats)));
        // The 1403051580.000100 message, newer than this oldest, is missing, so it is the one
        // carrying a subtype.
        assertEquals(Clojure.read("[\"1403051610.000400\" \"1403051600.000300\" \"1403051590.000200\"]"), ts(RT.second(RT.first(chats))));
    }

    @Test
    public void insertThenLatestAndOldest() throws Exception
    {
        sql("delete from messages where channel in ('X1', 'X2')");
        // Given newest first; latest and oldest go by sent_at, and X2 has no rows, so it maps to
        // nil.
        slack("insert-messages", DB, Clojure.read("[[\"X1\" [{:ts \"1403051590.000200\" :user \"U2\" :text \"later\"}"
            + " {:ts \"1403051575.000407\" :user \"U1\" :text \"hello\"}]]]"));
        Object channels = Clojure.read("[\"X1\" \"X2\"]");
        assertEquals(Clojure.read("{\"X1\" \"1403051590.000200\" \"X2\" nil}"), slack("latest", DB, channels));
        assertEquals(Clojure.read("{\"X1\" \"1403051575.000407\" \"X2\" nil}"), slack("oldest", DB, channels));
        try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement();
             ResultSet r = s.executeQuery("select sent_at from messages where channel = 'X1' and user_id = 'U1'"))
        {
            r.next();
            assertEquals(Instant.ofEpochSecond(1403051575, 407000), r.getTimestamp(1).toInstant());
        }
    }

    @Test
    public void mainStoresEachPlainMessageOnce() throws Exception
    {
        String stored = "select channel || ' ' || ts || ' ' || user_id || ' ' || text from messages"
            + " where channel not like 'X%' order by channel, ts";
        List<String> expected = List.of(
            "C1 1403051575.000407 U1 hello", "C1 1403051590.000200 U2 hi \"there\"", "C1 1403051600.000300 U1 how are you",
            "C1 1403051610.000400 U2 fine", "D1 1403053000.000500 U2 direct", "D1 1403053001.000600 U1 reply",
            "G1 1403052000.000001 U1 a secret");
        tordetia.core.main(new String[] {"channels", "groups", "im"});
        assertEquals(expected, sql(stored));
        // Rerunning fetches only messages newer than each chat's newest stored ts, so the table
        // must not change.
        tordetia.core.main(new String[] {"channels", "groups", "im"});
        assertEquals(expected, sql(stored));
    }
}
