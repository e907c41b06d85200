/*
 * Constant reward table; day n of the streak reads goldCounts[n - 1], so day 7 gives 100.
 */
package reward;

/**
 * Gold paid for each day of a 7-day sign-in streak (index 0 is day 1); SignInDialog shows them per
 * day and names today's and tomorrow's reward from it. The server pays the same amounts.
 */
public final class SignInRewards {
    public static final int[] goldCounts = {10, 20, 30, 40, 50, 60, 100};

    private SignInRewards() {
    }
}
