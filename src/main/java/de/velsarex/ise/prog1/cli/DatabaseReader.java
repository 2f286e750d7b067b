package de.velsarex.ise.prog1.cli;

import de.velsarex.ise.prog1.investment.InvestmentManager;
import de.velsarex.ise.prog1.model.FondInvestment;
import de.velsarex.ise.prog1.model.PropertyInvestment;
import de.velsarex.ise.prog1.model.Share;
import de.velsarex.ise.prog1.model.Stock;
import de.velsarex.ise.prog1.model.StockInvestment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Loads stocks and investments from a semicolon-separated file into InvestmentManager, one record
 * per line.
 */
public final class DatabaseReader
{
    public static void read(String path)
    {
        try
        {
            File databaseFile = new File(path);
            // A missing file is not an error; nothing is loaded.
            if (databaseFile.exists())
            {
                try (BufferedReader reader = new BufferedReader(new FileReader(databaseFile)))
                {
                    String line;
                    // Lines are read in order, so ST lines must come before any SI or FI line that
                    // refers to their IDs.
                    while ((line = reader.readLine()) != null)
                    {
                        String[] fileds = line.split(";");

                        try
                        {
                            // The first field is the record type; lines with any other type are
                            // ignored.
                            switch (fileds[0])
                            {
                                case "ST":
                                    // A true return means the record had too few fields and was
                                    // skipped; either way the loop goes on to the next line.
                                    if (readStock(fileds))
                                    {
                                        continue;
                                    }
                                    break;
                                case "SI":
                                    if (readStockInvestment(fileds))
                                    {
                                        continue;
                                    }
                                    break;
                                case "PI":
                                    if (readPropertyInvestment(fileds))
                                    {
                                        continue;
                                    }
                                    break;
                                case "FI":
                                    if (readFondInvestment(fileds))
                                    {
                                        continue;
                                    }
                                    break;
                            }
                        }
                        catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
                        {
                            // A bad number, or a line of bare separators, skips only its own line.
                            System.err.println("Skipped bad line: " + line);
                        }

                    }
                }
                catch (Exception e)
                {

                }
            }
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Format SI;stockID;amount. A stock ID that is not registered yet is skipped without error.
     */
    private static boolean readStockInvestment(String[] fileds)
    {
        if (fileds.length < 3)
        {
            return true;
        }

        int stockID = Integer.parseInt(fileds[1]);
        int amount = Integer.parseInt(fileds[2]);

        Share share = readShare(stockID, amount);
        if (share != null)
        {
            StockInvestment stockInvestment = new StockInvestment(share.getStock(), (int) share.getAmount());
            InvestmentManager.registerInvestment(stockInvestment);
        }
        return false;
    }

    private static Share readShare(int stockID, int amout)
    {
        Stock stock = InvestmentManager.findStockById(stockID);
        if (stock != null)
        {
            return new Share(stock, amout);
        }
        return null;
    }

    private static boolean readFondInvestment(String[] fileds)
    {
        // Fields after the tag come in stockID/amount pairs, e.g. FI;1;10;2;5 gives two shares. An
        // odd count rejects the line.
        int fLength = fileds.length - 1;
        if (fLength % 2 != 0)
        {
            return true;
        }

        ArrayList<Share> data = new ArrayList<>();

        for (int i = 0; i < fLength / 2; i++)
        {
            int stockID = Integer.parseInt(fileds[1 + i * 2]);
            int amount = Integer.parseInt(fileds[2 + i * 2]);

            Share s = readShare(stockID, amount);
            // Unknown stock IDs are dropped, so the fund may end up with fewer shares or none.
            if (s != null)
            {
                data.add(s);
            }
        }

        FondInvestment fondInvestment = new FondInvestment(data.toArray(new Share[data.size()]));
        InvestmentManager.registerInvestment(fondInvestment);
        return false;
    }

    /**
     * Format PI;value;interest;buyDate;name.
     */
    private static boolean readPropertyInvestment(String[] fileds)
    {
        if (fileds.length < 5)
        {
            return true;
        }

        String name = fileds[4];
        long buyDate = Long.parseLong(fileds[3]);
        double value = Double.parseDouble(fileds[1]);
        double interest = Double.parseDouble(fileds[2]);

        InvestmentManager.registerInvestment(new PropertyInvestment(name, value, interest, buyDate));
        return false;
    }

    private static boolean readStock(String[] fileds)
    {
        if (fileds.length < 4)
        {
            return true;
        }

        // ID;NAME;VALUE
        Stock stock = new Stock(Double.parseDouble(fileds[3]), fileds[2]);
        stock.setID(Integer.parseInt(fileds[1]));
        InvestmentManager.registerStocks(new Stock[]{stock});
        return false;
    }
}
