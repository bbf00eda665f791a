/*
 * Checks groups of sample methods on DemoTasks, DemoUtils and DiagnosticsSamples by behaviour
 * alone. Each group is listed as method references of one functional type and looped over with the
 * same assertions. Output checks go through printed, which redirects System.out around a single
 * call and returns what it wrote, so greetings, clock reports and idle loops are judged by their
 * exact text. The failure, date and loop groups check instead what a call throws, what it returns,
 * or that it returns at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.junit.Test;

public class SamplesTest {
  /**
   * Instances back the instance-method references below; static methods are referenced through
   * their class.
   */
  private final DemoTasks tasks = new DemoTasks();
  private final DemoUtils utils = new DemoUtils();
  private final DiagnosticsSamples samples = new DiagnosticsSamples();

  /**
   * Runs job with System.out swapped for an autoflushing stream over an in-memory buffer, and
   * returns everything the job printed.
   */
  private static String printed(Runnable job) {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      job.run();
    } finally {
      // Restored in finally so that a job which throws cannot leave later tests, or JUnit's own
      // output, writing into the buffer.
      System.setOut(out);
    }
    // println ends lines with the platform separator; folding "\r\n" to "\n" lets the expected
    // strings hold on any platform.
    return buffer.toString().replace("\r\n", "\n");
  }

  @Test
  public void greetingsPrintHelloWhateverTheArgs() {
    // Each greeting is called with a null args array, so any greeting that reads its arguments
    // fails here.
    List<Consumer<String[]>> greetings = List.of(DemoTasks::greetFirst, DemoTasks::greetSecond,
        DemoTasks::greetThird, DemoTasks::greetFourth, DemoTasks::greetFifth, DemoTasks::greetSixth,
        DemoTasks::greetSeventh, DemoUtils::greetOne, DemoUtils::greetTwo, DemoUtils::greetFive,
        DemoUtils::greetFour, DemoUtils::greetEight, DiagnosticsSamples::printHello,
        DiagnosticsSamples::buxingzhe, DiagnosticsSamples::jueshi, DiagnosticsSamples::menglong,
        DiagnosticsSamples::taiyang, DiagnosticsSamples::xiaoniu);
    for (Consumer<String[]> greeting : greetings) {
      // The whole output must be exactly one "Hello" line; a missing newline or any extra text
      // fails.
      assertEquals("Hello\n", printed(() -> greeting.accept(null)));
    }
  }

  @Test
  public void wrappedFailuresCarryTheCheckedCause() {
    List<Runnable> failures = List.of(tasks::throwWrappedFailure, tasks::throwWrappedFailureSecond,
        tasks::throwWrappedFailureThird, tasks::throwWrappedFailureFourth,
        tasks::throwWrappedFailureFifth, tasks::throwWrappedFailureSixth,
        tasks::throwWrappedFailureSeventh, utils::throwWrappedFailure,
        utils::throwWrappedFailureSecond, utils::throwWrappedFailureThird,
        utils::throwWrappedFailureFourth, utils::throwWrappedFailureFifth,
        utils::throwWrappedFailureSixth, utils::throwWrappedFailureSeventh,
        utils::throwWrappedFailureEighth, utils::throwWrappedFailureNinth,
        utils::throwWrappedFailureTenth, utils::throwWrappedFailureEleventh,
        utils::throwWrappedFailureTwelfth, utils::throwWrappedFailureThirteenth,
        utils::throwWrappedFailureFourteenth, samples::throwWrappedError, samples::throwWrappedFault,
        samples::throwWrappedProblem, samples::gongniu, samples::throwWrappedMistake,
        samples::throwWrappedBreak, samples::throwWrappedCrash, samples::throwWrappedDefect,
        samples::yongshi);
    for (Runnable failure : failures) {
      try {
        failure.run();
        // fail throws an AssertionError, which is not a RuntimeException, so it escapes the catch
        // below and the test fails.
        fail("returned normally");
      } catch (RuntimeException e) {
        // Compares exact classes, so a subclass of RuntimeException, or a cause that is a subclass
        // of Exception, does not pass.
        assertEquals(RuntimeException.class, e.getClass());
        assertEquals(Exception.class, e.getCause().getClass());
        assertEquals("Failed", e.getCause().getMessage());
      }
    }
  }

  @Test
  public void clockReportsPrintOneOfTheirThreeLines() {
    // Each report must print exactly one of these lines, newline included, so printing two lines
    // or nothing fails.
    Set<String> lines = Set.of("Time travelling, woo hoo!\n", "Time stood still!\n",
        "Ok, time still moving forward\n");
    List<Runnable> reports = List.of(tasks::checkClockMonotonicFirst,
        tasks::checkClockMonotonicSecond, tasks::checkClockMonotonicThird,
        tasks::checkClockMonotonicFourth, tasks::checkClockMonotonicFifth,
        tasks::checkClockMonotonicSixth, utils::checkClockMonotonicFirst,
        utils::checkClockMonotonicSecond, utils::checkClockMonotonicThird,
        utils::checkClockMonotonicFourth, utils::checkClockMonotonicFifth,
        utils::checkClockMonotonicSixth, samples::reportClockStateOne, samples::reportClockStateTwo,
        samples::huixiong, samples::huojian, samples::reportClockStateFive, samples::kaituozhe,
        samples::lanwang, samples::reportClockStateEight, samples::reportClockStateNine,
        samples::reportClockStateTen, samples::tihu);
    for (Runnable report : reports) {
      String line = printed(report);
      assertTrue(line, lines.contains(line));
    }
  }

  @Test
  public void freshDatesAreNewAndCurrent() {
    List<Supplier<Date>> dates = List.of(tasks::newDateFirst, tasks::newDateSecond,
        tasks::newDateThird, tasks::newDateFourth, tasks::newDateFifth, tasks::newDateSixth,
        tasks::newDateSeventh, tasks::newDateEighth, utils::newDateFirst, utils::newDateSecond,
        utils::newDateThird, utils::newDateFourth, utils::newDateFifth, utils::newDateSixth,
        utils::newDateSeventh, utils::newDateEighth, utils::newDateNinth, utils::newDateTenth,
        samples::huren, samples::juejin, samples::laoying, samples::leiting, samples::getFreshDate,
        samples::machi, samples::qishi, samples::qishiliuren);
    for (Supplier<Date> date : dates) {
      // The two timestamps bracket the call; with millisecond resolution and inclusive bounds, a
      // Date created during the call always falls between them.
      long before = System.currentTimeMillis();
      Date first = date.get();
      long after = System.currentTimeMillis();
      assertTrue(before <= first.getTime() && first.getTime() <= after);
      // A second call must return a different object, so a method that caches and reuses one Date
      // fails even though its time is current.
      assertNotSame(first, date.get());
    }
  }

  @Test
  public void idleLoopsReturnAndPrintNothing() {
    List<Runnable> loops = List.of(tasks::spinLoopFirst, tasks::spinLoopSecond, tasks::spinLoopThird,
        tasks::spinLoopFourth, tasks::spinLoopFifth, tasks::spinLoopSixth, tasks::spinLoopSeventh,
        tasks::spinLoopEighth, tasks::spinLoopNinth, tasks::spinLoopTenth, tasks::spinLoopEleventh,
        tasks::spinLoopTwelfth, utils::spinLoopFirst, utils::spinLoopSecond, utils::spinLoopThird,
        utils::spinLoopFourth, utils::spinLoopFifth, samples::idleLoopOne, samples::idleLoopTwo,
        samples::idleLoopThree, samples::kaierteren, samples::idleLoopFive, samples::idleLoopSix);
    for (Runnable loop : loops) {
      // A loop that never ends hangs the test rather than failing it; one that ends must print
      // nothing at all.
      assertEquals("", printed(loop));
    }
  }
}
