/*
 * Pairs a stock with a count and keeps the Stock object itself, so its text shows the current
 * price.
 */
package de.velsarex.ise.prog1.model;

public final class Share
{
    private final Stock stock;
    private final long amount;

    /**
     * The int amount widens to the long field.
     */
    public Share(Stock stock, int amount)
    {
        this.stock = stock;
        this.amount = amount;
    }

    public Stock getStock()
    {
        return stock;
    }

    public long getAmount()
    {
        return amount;
    }

    @Override
    public String toString()
    {
        return amount + " x " + stock;
    }
}
