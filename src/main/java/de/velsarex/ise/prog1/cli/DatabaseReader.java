/*
 * Loads a semicolon-separated text file line by line and registers stocks and investments with
 * InvestmentManager. The first field of each line is a tag that picks a parser: ST for stocks, SI
 * for stock investments, PI for property investments, FI for funds. The SI and FI parsers look
 * stocks up by ID at read time, so ST lines must come before the lines that refer to them. Unknown
 * tags are ignored, a missing file reads nothing, and a bad number skips only its own line.
 */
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

public final class DatabaseReader
{
    public static void read(String path)
    {
        try
        {
            File databaseFile = new File(path);
            // A path that does not exist is not an error here; nothing is registered.
            if (databaseFile.exists())
            {
                try (BufferedReader reader = new BufferedReader(new FileReader(databaseFile)))
                {
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        // An empty line splits to a single empty field, which matches no tag and
                        // is ignored.
                        String[] fields = line.split(";");

                        try
                        {
                            switch (fields[0])
                            {
                                case "ST":
                                    if (readStock(fields))
                                    {
                                        // A true result means too few or unpaired fields; it goes
                                        // straight to the next line, and false leaves the switch,
                                        // which also ends this line's handling.
                                        continue;
                                    }
                                    break;
                                case "SI":
                                    if (readStockInvestment(fields))
                                    {
                                        continue;
                                    }
                                    break;
                                case "PI":
                                    if (readPropertyInvestment(fields))
                                    {
                                        continue;
                                    }
                                    break;
                                case "FI":
                                    if (readFondInvestment(fields))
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
     * Expects "SI;stockID;amount", for example "SI;7;100" buys 100 of stock 7.
     */
    private static boolean readStockInvestment(String[] fields)
    {
        if (fields.length < 3)
        {
            return true;
        }

        int stockID = Integer.parseInt(fields[1]);
        int amount = Integer.parseInt(fields[2]);

        Share share = readShare(stockID, amount);
        // If stock 7 was never registered, the line is dropped without a message.
        if (share != null)
        {
            StockInvestment stockInvestment = new StockInvestment(share.getStock(), (int) share.getAmount());
            InvestmentManager.registerInvestment(stockInvestment);
        }
        return false;
    }

    private static Share readShare(int stockID, int amount)
    {
        Stock stock = InvestmentManager.findStockById(stockID);
        if (stock != null)
        {
            return new Share(stock, amount);
        }
        return null;
    }

    /**
     * Expects "FI" followed by ID/amount pairs. For "FI;3;10;5;20", fLength is 4, so the loop
     * reads the pairs (3,10) and (5,20).
     */
    private static boolean readFondInvestment(String[] fields)
    {
        int fLength = fields.length - 1;
        // An odd count would leave an ID without an amount, so the whole line is skipped.
        if (fLength % 2 != 0)
        {
            return true;
        }

        ArrayList<Share> shares = new ArrayList<>();

        for (int i = 0; i < fLength / 2; i++)
        {
            int stockID = Integer.parseInt(fields[1 + i * 2]);
            int amount = Integer.parseInt(fields[2 + i * 2]);

            Share s = readShare(stockID, amount);
            // Pairs with an unknown stock ID are left out, but the fund is still registered with
            // the rest, or empty for a bare "FI".
            if (s != null)
            {
                shares.add(s);
            }
        }

        FondInvestment fondInvestment = new FondInvestment(shares.toArray(new Share[shares.size()]));
        InvestmentManager.registerInvestment(fondInvestment);
        return false;
    }

    private static boolean readPropertyInvestment(String[] fields)
    {
        if (fields.length < 5)
        {
            return true;
        }

        // Field order is "PI;value;interest;buyDate;name", which differs from the constructor
        // order below.
        String name = fields[4];
        long buyDate = Long.parseLong(fields[3]);
        double value = Double.parseDouble(fields[1]);
        double interest = Double.parseDouble(fields[2]);

        InvestmentManager.registerInvestment(new PropertyInvestment(name, value, interest, buyDate));
        return false;
    }

    private static boolean readStock(String[] fields)
    {
        // Expects "ST;id;name;price", for example "ST;7;Foo;12.5".
        if (fields.length < 4)
        {
            return true;
        }

        // ID;NAME;VALUE
        Stock stock = new Stock(Double.parseDouble(fields[3]), fields[2]);
        // The ID comes from the file, so later SI and FI lines can refer to it.
        stock.setID(Integer.parseInt(fields[1]));
        InvestmentManager.registerStocks(new Stock[]{stock});
        return false;
    }
}
