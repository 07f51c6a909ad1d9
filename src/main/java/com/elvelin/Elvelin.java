/*
 * Precondition helpers that throw a standard runtime exception when a boolean, null, empty or
 * index check fails. When a check passes they return quietly, or hand the checked value back so
 * the call can sit inside an assignment. Failure messages come from a plain object through
 * String.valueOf, from a LazyErrorMessage that is only asked on failure, or from the
 * package-private format method, which fills each %s with one argument. Index checks build their
 * text through badElementIndex or badPositionIndex, and no helper keeps any state.
 */
package com.elvelin;

import java.util.Collection;

public final class Elvelin {

    public static void checkArgument(boolean expression) {
        if (!expression){
            throw new IllegalArgumentException();
        }
    }

    /**
     * errorMessage goes through String.valueOf, so a null message becomes the text "null" and any
     * other object is described by its toString.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression){
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression){
            throw new IllegalStateException();
        }
    }

    /**
     * Mirrors checkArgument but throws IllegalStateException.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression){
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns the reference unchanged so a caller can check and assign in one step, e.g. this.x =
     * checkNotNull(x).
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null){
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null){
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * getMessage is only called when reference is null, so a costly message is built only on
     * failure; the lazy object itself must be non-null then, or its own call fails first.
     */
    public static <T> T checkNotNull(T reference, LazyErrorMessage lazyErrorMessage) {
        if (reference == null){
            throw new NullPointerException(String.valueOf(lazyErrorMessage.getMessage()));
        }
        return reference;
    }

    /**
     * The message comes from format, e.g. checkNotNull(null, "%s missing", "name") throws with
     * "name missing".
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null){
            throw new NullPointerException(format(errorMessageTemplate,errorMessageArgs));
        }
        return reference;
    }

    /**
     * Valid element indexes run from 0 to size - 1; e.g. index 3 with size 3 and desc "index"
     * fails with "index (3) must be less than size (3)".
     */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size){
            throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
        }
        return index;
    }

    /**
     * Only reached after the range test failed; a negative index is reported first, and a negative
     * size turns the call into an IllegalArgumentException instead of a message.
     */
    private static String badElementIndex(int index, int size, String desc) {
        if (index<0){
            return format("%s (%s) must not be negative", desc, index);
        } else if (size<0){
            throw new IllegalArgumentException("negative size: " + size);
        } else{
            return format("%s (%s) must be less than size (%s)", desc, index, size);
        }
    }

    /**
     * Position indexes may equal size, so 0 to size is valid, e.g. 3 is accepted for size 3; this
     * overload describes the value as "index".
     */
    public static int checkPositionIndex(int index, int size) {
        return checkPositionIndex(index, size, "index");
    }

    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size){
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
        }
        return index;
    }

    private static String badPositionIndex(int index, int size, String desc) {
        if (index<0){
            return format("%s (%s) must not be negative", desc, index);
        } else if (size<0){
            throw new IllegalArgumentException("negative size: " + size);
        } else{
            return format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * An empty string fails with a NullPointerException, not an IllegalArgumentException; a null
     * string also ends in a NullPointerException, raised by the isEmpty call itself.
     */
    public static void checkNotEmpty(String string) {
        if (string.isEmpty()){
            throw new NullPointerException();
        }
    }

    /**
     * Same rule for collections: empty or null both end in a NullPointerException.
     */
    public static void checkNotEmpty(Collection collection) {
        if (collection.isEmpty()){
            throw new NullPointerException();
        }
    }

    /**
     * Only the literal token %s is replaced, left to right, one argument each; other % sequences
     * are copied as they are, and StringBuilder.append writes a null argument as "null".
     */
    static String format(String template, Object... args) {
        template = String.valueOf(template); // null -> "null"

        // The capacity allows roughly 16 characters per argument on top of the template, so most
        // messages fit without the builder growing.
        StringBuilder builder = new StringBuilder (template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // Copies the tail after the last used placeholder; if the arguments ran out first, any
        // remaining %s tokens stay in the text as written.
        builder.append(template.substring(templateStart));

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            // e.g. format("a %s", 1, 2, 3) gives "a 1 [2, 3]".
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Lets a caller put off building a message until a check fails; its result is turned into text
     * with String.valueOf.
     */
    public interface LazyErrorMessage{
        public Object getMessage();
    }
}
