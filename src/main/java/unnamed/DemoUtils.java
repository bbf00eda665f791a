/*
 * Holds the same five stateless shapes as DemoTasks in a different mix and count: greeters that
 * ignore their arguments, methods that always throw a RuntimeException wrapping a checked
 * Exception, three-way wall-clock comparisons, factories for a fresh Date, and empty counting
 * loops. Nothing is stored between calls, so each method is independent of the others and of call
 * order.
 */
package unnamed;

import java.util.Date;

public class DemoUtils {

	/**
	 * Prints the same fixed line whatever args holds, including null.
	 */
	public static void greetOne(String[] args) {
		System.out.println("Hello");
	}

	public static void greetTwo(String[] args) {
		System.out.println("Hello");
	}

	public static void greetFive(String[] args) {
		System.out.println("Hello");
	}

	public static void greetFour(String[] args) {
		System.out.println("Hello");
	}

	public static void greetEight(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * The try block can only end by throwing, and the catch always converts that into an unchecked
	 * exception, so the method has no normal return path; the original Exception stays available
	 * as the cause.
	 */
	public void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Three separate clock reads: start, then one per comparison. A backwards wall-clock
	 * adjustment gives the first message, an unchanged millisecond the second, and any forward
	 * movement the third, including one that happens between the two comparisons.
	 */
	public void checkClockMonotonicFirst() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * No caching: every call allocates a distinct Date for the moment of the call.
	 */
	public Date newDateFirst() {
		return new Date();
	}

	public Date newDateSecond() {
		return new Date();
	}

	public Date newDateThird() {
		return new Date();
	}

	public void throwWrappedFailureSecond() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date newDateFourth() {
		return new Date();
	}

	public Date newDateFifth() {
		return new Date();
	}

	/**
	 * Identical in behaviour to checkClockMonotonicFirst; the printed message depends only on the
	 * three clock readings, not on earlier calls.
	 */
	public void checkClockMonotonicSecond() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockMonotonicThird() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrappedFailureThird() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date newDateSixth() {
		return new Date();
	}

	public void throwWrappedFailureFourth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureFifth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureSixth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureSeventh() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockMonotonicFourth() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date newDateSeventh() {
		return new Date();
	}

	public void throwWrappedFailureEighth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureNinth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date newDateEighth() {
		return new Date();
	}

	public void throwWrappedFailureTenth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureEleventh() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Like every throwWrappedFailure variant here, the exception escapes to the caller; wrapping
	 * in RuntimeException is what lets a checked Exception leave a method that declares no throws
	 * clause.
	 */
	public void throwWrappedFailureTwelfth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date newDateNinth() {
		return new Date();
	}

	public void throwWrappedFailureThirteenth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockMonotonicFifth() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockMonotonicSixth() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same behaviour as the other newDate methods; two successive calls may return equal times
	 * when they land in the same millisecond.
	 */
	public Date newDateTenth() {
		return new Date();
	}

	public void throwWrappedFailureFourteenth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The body is the empty statement after the for header, so ten iterations run with no
	 * observable effect.
	 */
	public void spinLoopFirst() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopSecond() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopThird() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopFourth() {
		for (int i = 0; i < 10; i++);
	}

	/**
	 * Last of the identical loops; it returns once i reaches 10 and touches no field.
	 */
	public void spinLoopFifth() {
		for (int i = 0; i < 10; i++);
	}
}
