// Stand-in for the native game engine, which is not rebuilt here (see README, Stand-ins).
package com.belvenix.mobile.engine;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native game engine (not rebuilt here). Every native call of the GUI reaches it
 * through the shadows in {@link EngineShadows}; it records the call with its arguments and keeps
 * the one piece of state the GUI reads back, the client nick. It decides nothing for the GUI.
 */
public final class Engine {

    /** One native call as it reached the engine. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        /** Argument i; byte arrays (chat and dialog text) come back decoded from windows-1251. */
        public Object arg(int i) {
            Object a = args[i];
            return a instanceof byte[] ? new String((byte[]) a, Charset.forName("windows-1251")) : a;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(name).append('(');
            for (int i = 0; i < args.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(arg(i));
            }
            return sb.append(')').toString();
        }
    }

    private static final List<Call> calls = new ArrayList<>();
    private static String clientNick = "";

    private Engine() {}

    public static synchronized void record(String name, Object... args) {
        calls.add(new Call(name, args));
    }

    public static synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The calls of one native method, oldest first. */
    public static synchronized List<Call> calls(String name) {
        List<Call> out = new ArrayList<>();
        for (Call c : calls) if (c.name.equals(name)) out.add(c);
        return out;
    }

    /** The newest call of one native method, or null. */
    public static synchronized Call last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).name.equals(name)) return calls.get(i);
        return null;
    }

    public static synchronized void setClientNick(String nick) {
        clientNick = nick;
    }

    public static synchronized String getClientNick() {
        return clientNick;
    }

    public static synchronized void reset() {
        calls.clear();
        clientNick = "";
    }
}
