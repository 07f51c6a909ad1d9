/*
 * Hashes and checks passwords with jBCrypt, storing hashes with the $2y$ prefix while the library
 * works with $2a$. hashPassword changes the prefix after hashing and checkPassword changes it back
 * before comparing, so hashes in either form verify. main is a console self-test of both methods.
 */
package id.app.ekiatguru.utils;

import org.mindrot.jbcrypt.BCrypt;

public class Password {

    /**
     * BCrypt cost factor: 12 means 2^12 key-expansion rounds, and each step up doubles the hashing
     * time.
     */
    private static int workload = 12;

    public static String hashPassword(String password_plaintext) {
        String salt = BCrypt.gensalt(workload);
        String hashed_password = BCrypt.hashpw(password_plaintext, salt);
        if (hashed_password.startsWith("$2a$")) {
            // The first "2a" is the one right after the leading "$", because the prefix was just
            // checked, so "$2a$12$..." becomes "$2y$12$...".
            hashed_password = hashed_password.replaceFirst("2a", "2y");
        }
        return(hashed_password);
    }

    public static boolean checkPassword(String password_plaintext, String stored_hash) {
        boolean password_verified = false;

        if (stored_hash != null && stored_hash.startsWith("$2y$")) {
            stored_hash = stored_hash.replaceFirst("2y", "2a");
        }

        // A null hash, or one with neither prefix, throws IllegalArgumentException instead of
        // returning false, so callers must handle it.
        if(null == stored_hash || !stored_hash.startsWith("$2a$")) {
            throw new IllegalArgumentException("Invalid hash provided for comparison");
        }

        password_verified = BCrypt.checkpw(password_plaintext, stored_hash);

        return(password_verified);
    }

    public static void main(String[] args) {
        System.out.println("Testing BCrypt Password hashing and verification");
        String plain = "abcdefghijklmnopqrstuvwxyz";
        String storedHash = "$2a$06$.rCVZVOThsIa97pEDOxvGuRRgzG64bvtJ0938xuqzv18d3ZpQhstC";
        System.out.println("Test password: " + plain);
        System.out.println("Test stored hash: " + storedHash);
        System.out.println("Hashing test password...");
        System.out.println();
        String hashed = Password.hashPassword(plain);
        System.out.println("Test computed hash: " + hashed);
        System.out.println();
        System.out.println("Verifying that hash and stored hash both match for the test password...");
        System.out.println();

        // The stored hash carries cost 06 in its prefix, and checkpw reads the cost from the hash,
        // so it verifies no matter what workload is set.
        String storedVerify = Password.checkPassword(plain, storedHash) ? "Passwords Match" : "Passwords do not match";
        String computedVerify = Password.checkPassword(plain, hashed) ? "Passwords Match" : "Passwords do not match";

        System.out.println("Verify against stored hash:   " + storedVerify);
        System.out.println("Verify against computed hash: " + computedVerify);
    }
}
