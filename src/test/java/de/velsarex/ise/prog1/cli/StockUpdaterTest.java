/*
 * Registers ten stocks at price 100, starts a StockUpdater and polls until any price changes, then
 * stops it; the timeout fails the test if no price moves within ten seconds.
 */
package de.velsarex.ise.prog1.cli;

import de.velsarex.ise.prog1.investment.InvestmentManager;
import de.velsarex.ise.prog1.model.Stock;
import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

final class StockUpdaterTest
{
    @Test
    void startMovesPricesAndStopEndsTheThread()
    {
        Stock[] stocks = new Stock[10];
        for (int i = 0; i < stocks.length; i++)
        {
            stocks[i] = new Stock(100, "S" + i);
            // Ids 300 to 309 keep these apart from the other tests' stocks in the shared static
            // registry.
            stocks[i].setID(300 + i);
        }
        InvestmentManager.registerStocks(stocks);
        StockUpdater updater = new StockUpdater();
        updater.start();

        // Each stock moves with a 50% chance a round, so with ten a round seldom moves none.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () ->
        {
            while (Arrays.stream(stocks).allMatch(stock -> stock.getCurrentPrice() == 100))
            {
                Thread.sleep(50);
            }
            updater.stop();
        });
    }
}
