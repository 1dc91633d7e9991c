package velrovex.stub.server;

/** Test switch of the stand-in's own state: the server's "sorry" (maintenance) mode that mk000 reports. */
public final class ServerSwitch {

    private ServerSwitch() {}

    public static void sorry(boolean on) {
        Data d = StandInServer.data();
        synchronized (d) {
            d.w.getAsJsonObject("server").addProperty("sorry", on);
        }
    }
}
