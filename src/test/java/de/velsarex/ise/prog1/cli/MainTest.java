/*
 * Runs Main on a small database file with scripted standard input and captured standard output,
 * then checks that the listing shows the stock and all three kinds of investment.
 */
package de.velsarex.ise.prog1.cli;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

final class MainTest
{
    @Test
    void mainListsTheDatabaseAndReturnsOnQ(@TempDir Path dir) throws Exception
    {
        Path database = Files.write(dir.resolve("db.csv"), List.of("ST;401;Delta;30", "SI;401;2",
                "PI;500;1.5;1600000000;Cottage", "FI;401;6"));
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The empty line causes a second listing round, then q ends the loop.
        System.setIn(new ByteArrayInputStream("\nq\n".getBytes()));
        System.setOut(new PrintStream(printed, true));
        try
        {
            // The timeout fails the test instead of letting it hang if main never returns.
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Main.main(new String[]{database.toString()}));
        }
        finally
        {
            // Restores the global streams even when main fails or times out.
            System.setIn(in);
            System.setOut(out);
        }

        String listing = printed.toString();
        // Only the text before each price is matched, since the running updater may have moved it.
        assertTrue(listing.contains("401 Delta "), listing);
        assertTrue(listing.contains("Stock investment: 2 x 401 Delta "), listing);
        assertTrue(listing.contains("Property investment: Cottage, value 500.0, interest 1.5, bought 1600000000"), listing);
        assertTrue(listing.contains("Fund: [6 x 401 Delta "), listing);
    }
}
