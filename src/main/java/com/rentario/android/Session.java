package com.rentario.android;

/**
 * The app's SDK session: made once from the app's SessionContext, it makes the streams.
 */
public class Session {

    private static Session sSession;

    private final SessionContext mSessionContext;

    private Session(SessionContext sessionContext) {
        mSessionContext = sessionContext;
    }

    /**
     * Returns the session for this context, the same one on every call with it.
     */
    public static synchronized Session getSession(SessionContext sessionContext) {
        if (sSession == null || sSession.mSessionContext != sessionContext) {
            sSession = new Session(sessionContext);
        }
        return sSession;
    }

    /**
     * Returns at once; the stream loads its description in the background (see
     * Stream.setLoadListener).
     */
    public Stream getStream(StreamContext streamContext) {
        Stream stream = new Stream(mSessionContext, streamContext);
        stream.load();
        return stream;
    }
}
