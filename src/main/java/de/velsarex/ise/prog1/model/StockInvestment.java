/*
 * Investment in one stock, wrapped with its amount in a Share and printed as "Stock investment: 3
 * x 101 Alpha 12.0".
 */
package de.velsarex.ise.prog1.model;

public final class StockInvestment implements Investment
{
    private final Share share;

    public StockInvestment(Stock stock, int amount)
    {
        this.share = new Share(stock, amount);
    }

    @Override
    public String toString()
    {
        return "Stock investment: " + share;
    }
}
