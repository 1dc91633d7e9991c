package velrovex.user.app.android.data;

import android.app.Activity;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;

/**
 * Board lists (notices and events) kept for the main screen, so that a banner can open a post
 * with its list. dismiss() drops the kept lists when the main screen goes away.
 */
public class MainInfo {

    private static MainInfo instance;

    private final ArrayList<BoardListItem> boardArray = new ArrayList<>();
    private final ArrayList<BoardListItem> eventArray = new ArrayList<>();

    private MainInfo() {
    }

    public static synchronized MainInfo getInstance(Activity activity) {
        if (instance == null) {
            instance = new MainInfo();
        }
        return instance;
    }

    public ArrayList<BoardListItem> getBoardArray() {
        return boardArray;
    }

    public ArrayList<BoardListItem> getEventArray() {
        return eventArray;
    }

    public void dismiss() {
        synchronized (MainInfo.class) {
            instance = null;
        }
    }
}
