/*
 * Stock with a replaceable price whose id is set after construction rather than in the
 * constructor.
 */
package de.velsarex.ise.prog1.model;

public final class Stock
{
    /**
     * Stays 0 until setID is called, and InvestmentManager finds stocks by it.
     */
    private int id;
    private final String name;
    // Written by the StockUpdater thread while the listing reads it.
    private volatile double currentPrice;

    public Stock(double price, String name)
    {
        this.currentPrice = price;
        this.name = name;
    }

    public void setID(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    public double getCurrentPrice()
    {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice)
    {
        this.currentPrice = currentPrice;
    }

    /**
     * Prints id, name and price, e.g. "101 Alpha 12.0".
     */
    @Override
    public String toString()
    {
        return id + " " + name + " " + currentPrice;
    }
}
