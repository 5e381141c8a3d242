package tgadminlibv2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The result code of the last library call and the program's debug log.
 */
public class TGAdminLog {

    /**
     * 0 rows found or rows changed, 2 no rows, 9 no rows changed, 101 no database, any other code
     * an SQL error.
     */
    public int error_code = 0;

    public void println(String msg) {
        System.out.println(msg);
    }

    /**
     * Copies an image over the target, creating the target's folder.
     */
    public void copyImgFile(String from, String to) {
        try {
            Path target = Paths.get(to);
            // A bare file name has no parent folder, so only the copy runs.
            if (target.getParent() != null) {
                Files.createDirectories(target.getParent());
            }
            Files.copy(Paths.get(from), target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            // Failures are only printed and never thrown, so callers cannot tell a failed copy
            // from a good one.
            println("copy failed: " + ex.getMessage());
        }
    }
}
