/*
 * Collects small self-contained methods that each do one fixed thing: print a greeting, throw a
 * wrapped exception, compare successive clock readings and print a verdict, return the current
 * time as a Date, or run an empty counting loop. The class has no fields, so no method shares
 * state with another and they can be called in any order. The clock and Date methods depend only
 * on the system clock. The exception methods end by throwing on every call, so a caller that runs
 * them must handle or propagate a RuntimeException. Many methods repeat one body under different
 * names, and the comment on the first of each kind holds for the rest.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsSamples {
  /**
   * Static, and takes a String array like a main entry point, but only writes the line Hello to
   * standard output; the five static methods below behave the same way.
   */
  public static void printHello(String args[]) {
    System.out.println("Hello");
  }

  public static void buxingzhe(String args[]) {
    System.out.println("Hello");
  }

  public static void jueshi(String args[]) {
    System.out.println("Hello");
  }

  public static void menglong(String args[]) {
    System.out.println("Hello");
  }

  public static void taiyang(String args[]) {
    System.out.println("Hello");
  }

  public static void xiaoniu(String args[]) {
    System.out.println("Hello");
  }

  /**
   * Raises a checked Exception and turns it, in its own catch block, into an unchecked
   * RuntimeException, so the method never returns normally yet needs no throws clause. Callers
   * reach the original through getCause, and the wrapper's message becomes that cause's toString,
   * java.lang.Exception: Failed.
   */
  public void throwWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFault() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedProblem() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Takes one clock reading as a baseline, then prints one of three messages depending on later
   * readings of the same wall clock.
   */
  public void reportClockStateOne() {
    long timeZero = System.currentTimeMillis();
    // This branch runs only if the system clock was set back after timeZero was taken, because
    // currentTimeMillis follows wall-clock time rather than a monotonic counter.
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // This is a third read, not the value tested above. With timeZero at 1000, a second read of
      // 1000 and a third of 1001, the first test fails and this one fails too, so the
      // moving-forward message prints.
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void gongniu() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportClockStateTwo() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void huixiong() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void huojian() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  /**
   * Each call builds a new mutable Date holding the current time in milliseconds, so a caller can
   * change the result without affecting what later calls return.
   */
  public Date huren() {
    return new Date();
  }

  public void reportClockStateFive() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public Date juejin() {
    return new Date();
  }

  public void throwWrappedMistake() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void kaituozhe() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void lanwang() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  /**
   * Two calls within the same millisecond give Dates that are equal by equals but are distinct
   * objects.
   */
  public Date laoying() {
    return new Date();
  }

  public Date leiting() {
    return new Date();
  }

  public Date getFreshDate() {
    return new Date();
  }

  public Date machi() {
    return new Date();
  }

  public void reportClockStateEight() {
    long timeZero = System.currentTimeMillis();

    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void reportClockStateNine() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  /**
   * Like the other wrapping methods, the RuntimeException escapes the method, so a caller sees the
   * stack trace of this method, with the cause attached.
   */
  public void throwWrappedBreak() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportClockStateTen() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public Date qishi() {
    return new Date();
  }

  public Date qishiliuren() {
    return new Date();
  }

  public void throwWrappedCrash() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedDefect() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void tihu() {
    long timeZero = System.currentTimeMillis();
    if(System.currentTimeMillis() < timeZero) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if(System.currentTimeMillis() == timeZero) {
        System.out.println("Time stood still!");
      }else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void yongshi() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body, touches no fields and returns nothing, so a call has
   * no effect that other methods can see; the loop methods after it do the same.
   */
  public void idleLoopOne() {
    for(int i = 0; i < 10; i ++) {}
  }

  public void idleLoopTwo() {
    for(int i = 0; i < 10; i ++) {}
  }

  public void idleLoopThree() {
    for(int i = 0; i < 10; i ++) {}
  }

  public void kaierteren() {
    for(int i = 0; i < 10; i ++) {}
  }

  public void idleLoopFive() {
    for(int i = 0; i < 10; i ++) {}
  }

  public void idleLoopSix() {
    for(int i = 0; i < 10; i ++) {}
  }
}
