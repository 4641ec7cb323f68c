/*
 * Writes messages to the Android log at five levels and prefixes each one with where it came from,
 * read from the current stack trace. Each public level method joins its arguments with getString
 * and passes the text to msg. msg picks two stack frames, formats their class, method and line
 * numbers, and appends the message. It then calls the android.util.Log method of the same level by
 * reflection, tagged with the class of the nearer frame.
 */
package telmelix.net.talkenglish.common;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public class LOG {
    /**
     * Filled with the outer frame's class, method and line, then the nearer frame's method and
     * line.
     */
    private static final String PRINT_MSG = "%s.%s Line:%s -> %s Line:%s";
    
    /**
     * Each constant's name in lower case is the android.util.Log method msg calls, for example D
     * calls Log.d.
     */
    public enum TYPE {
        V,
        D,
        I,
        W,
        E
    }
    
    public static void v(Object ... msg) {
        msg(TYPE.V, getString(msg));
    }
    
    public static void d(Object ... msg) {
        msg(TYPE.D, getString(msg));
    }
    
    public static void i(Object ... msg) {
        msg(TYPE.I, getString(msg));
    }
    
    public static void w(Object ... msg) {
        msg(TYPE.W, getString(msg));
    }
    
    public static void e(Object ... msg) {
        msg(TYPE.E, getString(msg));
    }
    
    public static void e(Throwable msg) {
        // Uses only the throwable's message, which may be null, so then only the location line is
        // logged.
        msg(TYPE.E, msg.getMessage());
    }
    
    private static void msg(TYPE type, String message) {
        // Frame 0 is msg itself and frame 1 is the public level method, so frame 2 is the code
        // that called LOG.
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        
        // With more than three frames, index 3 makes "me" the method that called LOG and "caller"
        // the method that called it. With three frames or fewer, index 2 keeps stacks[index] in
        // range.
        int index = stacks.length <= 3 ? 2 : 3;
        StackTraceElement me = stacks[index - 1];
        StackTraceElement caller = stacks[index];
        
        StringBuilder msg = new StringBuilder(String.format(PRINT_MSG,
                caller.getClassName(),
                caller.getMethodName(),
                caller.getLineNumber(),
                me.getMethodName(),
                me.getLineNumber()));
    
        // getString returns null for a null array, and then only the location line is logged.
        if(message != null) {
            msg.append(System.lineSeparator());
            msg.append(message);
        }
        
        try {
            // Looks up the static Log method with the (tag, message) signature and invokes it with
            // a null receiver. The tag is the class of "me".
            Log.class.getDeclaredMethod(type.name().toLowerCase(), String.class, String.class)
                    .invoke(null, me.getClassName(), msg.toString());
        } catch (NoSuchMethodException e) {
            // Reflection failures are printed and swallowed, so logging never throws to its
            // caller.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    
    public static String getString(Object... msg) {
        return getString(", ", msg);
    }
    
    /**
     * The divider goes only between items, because count reaches msg.length at the last one. For
     * example, (", ", 1, null, "a") gives "1, null, a", and an empty array gives "".
     */
    public static String getString(String divider, Object... msg) {
        if(msg == null) {
            return null;
        }
        
        StringBuffer b = new StringBuffer();
        int count = 0;
        for(Object o : msg) {
            b.append(o);
            count++;
            
            if(count < msg.length) {
                b.append(divider);
            }
        }
        
        return b.toString();
    }
}
