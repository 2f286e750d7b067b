/*
 * Runs a background thread that keeps nudging the prices of all registered stocks by random
 * amounts until it is stopped. The constructor creates the thread, start launches it, and stop
 * ends the loop and waits for it.
 */
package de.velsarex.ise.prog1.cli;

import de.velsarex.ise.prog1.investment.InvestmentManager;
import de.velsarex.ise.prog1.model.Stock;

import java.util.ArrayList;
import java.util.Random;

/**
 * Randomly changes the prices of the registered stocks in a background thread.
 */
public final class StockUpdater implements Runnable
{
    Thread updateThread;
    boolean isRunning = true;

    public StockUpdater()
    {
        this.updateThread = new Thread(this);
    }

    public void start()
    {
        updateThread.start();
    }

    public void stop()
    {
        // The flag is cleared before interrupting, so the loop exits once the interrupted sleep
        // returns.
        isRunning = false;
        try
        {
            updateThread.interrupt();
            // Join blocks the caller until run has returned.
            updateThread.join();
        }
        catch (InterruptedException e)
        {

        }
    }

    @Override
    public void run()
    {
        Random random = new Random();
        while (isRunning)
        {
            // The stock list is fetched again on each round, so stocks registered later also get
            // updated.
            ArrayList<Stock> stocks = InvestmentManager.getStockList();

            for (Stock stock : stocks)
            {
                // simulates unrealistic stuff
                if (random.nextBoolean())
                {
                    // About half the stocks change on each round, each by nextInt(20) minus
                    // nextInt(20), which is between -19 and +19.
                    InvestmentManager.updateStockValue(stock.getId(), stock.getCurrentPrice() + random.nextInt(20) - random.nextInt(20));
                }
            }

            try
            {
                // Waits between 500 and 2499 ms; an interrupt only cuts the wait short, and the
                // loop then checks isRunning again.
                Thread.sleep(random.nextInt(2000) + 500);
            }
            catch (InterruptedException e)
            {

            }
        }
    }
}
