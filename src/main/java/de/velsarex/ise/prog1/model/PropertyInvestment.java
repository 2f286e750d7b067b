/*
 * Fixed property record whose four values are kept only for its printed line.
 */
package de.velsarex.ise.prog1.model;

public final class PropertyInvestment implements Investment
{
    private final String name;
    private final double value;
    private final double interest;
    private final long buyDate;

    /**
     * buyDate is printed unchanged, so 1700000000 reads "bought 1700000000".
     */
    public PropertyInvestment(String name, double value, double interest, long buyDate)
    {
        this.name = name;
        this.value = value;
        this.interest = interest;
        this.buyDate = buyDate;
    }

    @Override
    public String toString()
    {
        return "Property investment: " + name + ", value " + value + ", interest " + interest + ", bought " + buyDate;
    }
}
