/*
 * Keeps the stocks and investments in two static lists shared by every caller; stocks are looked
 * up by id with a linear scan, and investments are only added and listed in registration order.
 */
package de.velsarex.ise.prog1.investment;

import de.velsarex.ise.prog1.model.Investment;
import de.velsarex.ise.prog1.model.Stock;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static registry of the stocks and investments that the program works on.
 */
public final class InvestmentManager
{
    private static final ArrayList<Stock> stockList = new ArrayList<>();
    private static final ArrayList<Investment> investmentList = new ArrayList<>();

    public static void registerStocks(Stock[] stocks)
    {
        stockList.addAll(Arrays.asList(stocks));
    }

    /**
     * Returns the first registered stock with this id, so a duplicate id hides later ones; null
     * when none matches.
     */
    public static Stock findStockById(int id)
    {
        for (Stock stock : stockList)
        {
            if (stock.getId() == id)
            {
                return stock;
            }
        }
        return null;
    }

    /**
     * Hands out the list itself, not a copy, so changes made through it change the registry.
     */
    public static ArrayList<Stock> getStockList()
    {
        return stockList;
    }

    /**
     * The id must already be registered, as an unknown one leaves findStockById with null.
     */
    public static void updateStockValue(int id, double price)
    {
        findStockById(id).setCurrentPrice(price);
    }

    public static void registerInvestment(Investment investment)
    {
        investmentList.add(investment);
    }

    public static ArrayList<Investment> getInvestmentList()
    {
        return investmentList;
    }
}
