package de.velsarex.ise.prog1.cli;

import de.velsarex.ise.prog1.investment.InvestmentManager;

import java.util.Scanner;

/**
 * Loads the database, moves the prices and lists stocks and investments after each line typed.
 */
public final class Main
{
    public static void main(String[] args)
    {
        DatabaseReader.read(args.length > 0 ? args[0] : "database.csv");
        StockUpdater updater = new StockUpdater();
        updater.start();

        Scanner input = new Scanner(System.in);
        String line = "";
        // q or the end of input quits; stop ends the updater's thread so the program can end.
        while (!line.equals("q"))
        {
            InvestmentManager.getStockList().forEach(System.out::println);
            InvestmentManager.getInvestmentList().forEach(System.out::println);
            if (!input.hasNextLine())
            {
                break;
            }
            line = input.nextLine();
        }
        updater.stop();
    }
}
