package de.velsarex.ise.prog1.model;

/**
 * Anything that InvestmentManager holds as an investment.
 */
public interface Investment
{
}
