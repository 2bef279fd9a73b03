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

    QueriesModel(JSONObject query) {
        organizerName = query.optString("ORGANIZER_NAME");
        date = query.optString("CREATED_DATE");
        isSeen = query.optString("IS_SEEN");
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public String getDate() {
        return date;
    }

    /**
     * "1" once the query has been read.
     */
    public String getIsSeen() {
        return isSeen;
    }
}
