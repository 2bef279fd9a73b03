/*
 * Copies five fields out of a server JSON object at construction and exposes them read-only.
 * Nothing is parsed further, so CREATED_DATE stays the server's text.
 */
package com.brinerio.organizer.contactus.myqueries;

import org.json.JSONObject;

/**
 * One query of a QUERY_LIST page. Missing keys read as empty strings, so an unseen state is the
 * default.
 */
public class QueriesModel {
    private final String organizerName;
    private final String date;
    private final String isSeen;
    private final String queries;
    private final int id;

    /**
     * Package-private, so models are built only within this package. optInt gives 0 for an absent
     * or non-numeric ID.
     */
    QueriesModel(JSONObject query) {
        organizerName = query.optString("ORGANIZER_NAME");
        date = query.optString("CREATED_DATE");
        isSeen = query.optString("IS_SEEN");
        queries = query.optString("QUERIES");
        id = query.optInt("ID");
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public String getDate() {
        return date;
    }

    public String getQueries() {
        return queries;
    }

    public int getId() {
        return id;
    }

    /**
     * "1" once the query has been read.
     */
    public String getIsSeen() {
        return isSeen;
    }
}
