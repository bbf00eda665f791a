/*
 * Groups stateless demo methods of five repeated shapes: static greeters that print a fixed line,
 * methods that always throw an unchecked exception wrapping a checked one, methods that sample the
 * wall clock and print which way it moved, factories for a new Date, and empty counting loops. No
 * method calls another and no field is shared, so they may be called in any order, and each copy
 * behaves exactly like the others of its shape.
 */
package unnamed;

import java.util.Date;

public class DemoTasks {

	/**
	 * The args array is never read, so null or empty input makes no difference; the only effect is
	 * one line on standard output.
	 */
	public static void greetFirst(String[] args) {
		System.out.println("Hello");
	}

	public static void greetSecond(String[] args) {
		System.out.println("Hello");
	}

	public static void greetThird(String[] args) {
		System.out.println("Hello");
	}

	public static void greetFourth(String[] args) {
		System.out.println("Hello");
	}

	public static void greetFifth(String[] args) {
		System.out.println("Hello");
	}

	public static void greetSixth(String[] args) {
		System.out.println("Hello");
	}

	public static void greetSeventh(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Never returns normally: the checked Exception thrown in the try is caught at once and
	 * rethrown as a RuntimeException whose getCause() is that Exception, so callers need no throws
	 * clause yet can still reach its message.
	 */
	public void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * start is read once, but each comparison takes a fresh reading, so the if compares start with
	 * a second sample and the else-if with a third. The first message prints only if the wall
	 * clock was set back between reads; a tick between the two comparisons skips the middle
	 * message even though the first saw no change.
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

	public void throwWrappedFailureSecond() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The trailing semicolon makes the body empty, so the loop only counts i from 0 to 9 and
	 * leaves no result.
	 */
	public void spinLoopFirst() {
		for (int i = 0; i < 10; i++);
	}

	public void throwWrappedFailureThird() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinLoopSecond() {
		for (int i = 0; i < 10; i++);
	}

	/**
	 * Each call returns a new mutable Date set to the current time, so changing it affects no
	 * other caller.
	 */
	public Date newDateFirst() {
		return new Date();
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

	public Date newDateSecond() {
		return new Date();
	}

	public void throwWrappedFailureFourth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinLoopSixth() {
		for (int i = 0; i < 10; i++);
	}

	public void throwWrappedFailureFifth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date newDateThird() {
		return new Date();
	}

	public void throwWrappedFailureSixth() {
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

	public void throwWrappedFailureSeventh() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date newDateSixth() {
		return new Date();
	}

	public Date newDateSeventh() {
		return new Date();
	}

	public Date newDateEighth() {
		return new Date();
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

	public void spinLoopNinth() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopThird() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopFourth() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopFifth() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopSeventh() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopEighth() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopTenth() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopEleventh() {
		for (int i = 0; i < 10; i++);
	}

	public void spinLoopTwelfth() {
		for (int i = 0; i < 10; i++);
	}
}
