/*
 * A fund that keeps the given shares array, not a copy, printed like "Fund: [2 x 101 Alpha 12.0]".
 */
package de.velsarex.ise.prog1.model;

import java.util.Arrays;

public final class FondInvestment implements Investment
{
    private final Share[] shares;

    public FondInvestment(Share[] shares)
    {
        this.shares = shares;
    }

    @Override
    public String toString()
    {
        return "Fund: " + Arrays.toString(shares);
    }
}
