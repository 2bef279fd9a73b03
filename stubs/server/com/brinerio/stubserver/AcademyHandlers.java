package com.brinerio.stubserver;

/** mod Academy: academies (added with timings, fees and contact, edited, listed, reviewed). */
class AcademyHandlers extends PlaceHandlers {

    AcademyHandlers(StubServer server, Reviews reviews) {
        super(server, reviews, "ACADEMY", new String[] {"NAME", "CITY", "ADDRESS", "ALIAS_NAME", "DESCRIPTION", "FEES",
                "START_TIME", "END_TIME", "CONTACT_NAME", "PHONE", "EMAIL", "WEBSITE"},
                new String[] {"NAME", "CITY", "ADDRESS", "FEES", "START_TIME", "END_TIME", "CONTACT_NAME", "PHONE"});
    }

    void register() {
        server.on("Academy", "get-all-academy", this::list);
        server.on("Academy", "get-academy-details", this::details);
        server.on("Academy", "add-academy", this::save);
        server.on("Academy", "get-academy-reviews", this::reviews);
        server.on("Academy", "add-academy-review", this::review);
    }
}
