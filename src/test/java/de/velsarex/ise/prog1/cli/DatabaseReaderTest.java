package de.velsarex.ise.prog1.cli;

import de.velsarex.ise.prog1.investment.InvestmentManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

final class DatabaseReaderTest
{
    @TempDir
    Path dir;

    // The registry is static and shared by all tests, so each test looks only at what it added.
    private String write(String... lines) throws IOException
    {
        return Files.write(dir.resolve("db.csv"), List.of(lines)).toString();
    }

    private static List<String> investmentsFrom(int index)
    {
        List<?> all = InvestmentManager.getInvestmentList();
        return all.subList(index, all.size()).stream().map(Object::toString).toList();
    }

    @Test
    void readRegistersEachRecordType() throws IOException
    {
        int investments = InvestmentManager.getInvestmentList().size();
        DatabaseReader.read(write("ST;101;Alpha;10.5", "ST;102;Beta;20", "SI;101;3",
                "PI;1000;2.5;1700000000;House", "FI;101;2;102;4"));

        assertEquals(20, InvestmentManager.findStockById(102).getCurrentPrice());
        // The investments hold the registered stock itself, so a new price shows in them.
        InvestmentManager.updateStockValue(101, 12);
        assertEquals(List.of("Stock investment: 3 x 101 Alpha 12.0",
                "Property investment: House, value 1000.0, interest 2.5, bought 1700000000",
                "Fund: [2 x 101 Alpha 12.0, 4 x 102 Beta 20.0]"), investmentsFrom(investments));
    }

    @Test
    void readSkipsShortOddForeignUnknownAndBadRecords() throws IOException
    {
        int stocks = InvestmentManager.getStockList().size();
        int investments = InvestmentManager.getInvestmentList().size();
        // A bad line must not end the load of the lines after it.
        DatabaseReader.read(write("SI;201;x", ";;;", "ST;201;Gamma", "SI;201", "PI;1;2;3",
                "FI;201;2;202", "XX;1;2;3", "SI;299;5", "ST;201;Gamma;5", "FI;201;1;299;3"));
        DatabaseReader.read(dir.resolve("missing.csv").toString());

        assertEquals(stocks + 1, InvestmentManager.getStockList().size());
        assertEquals(List.of("Fund: [1 x 201 Gamma 5.0]"), investmentsFrom(investments));
    }
}
