/*
 * Turns elapsed wall-clock time into whole-unit counts plus a fractional carry, for a caller that
 * polls it repeatedly. The constructor seeds its baselines from System.nanoTime, once through
 * nanosDivided and once through its own divisor. Each update call then takes two fresh readings of
 * that clock and keeps a smoothed rate estimate from the gaps between calls. It adds a clamped,
 * scaled delta to a running float total, publishes the whole units in count and keeps the fraction
 * in total and remainder. Every tuning constant is picked by a switch on the int argument, so
 * different arguments give different divisors, bounds and limits. All fields are plain mutable
 * fields with no synchronization.
 */
package allevan;

public class TimedAccumulator
{
  /**
   * Tick ratio from the previous update. The next delta is the change from this value, and an
   * out-of-range gap resets it to the current ratio, so that gap contributes nothing.
   */
  private double  previous;
  /**
   * Rate estimate that multiplies every delta. It starts at the value chosen in the constructor
   * and then moves part of the way toward each measured tick rate, as an exponential moving
   * average.
   */
  private double  smoothing;
  /**
   * Public and read on every update, so changing it between calls rescales all following deltas,
   * but not earlier ones.
   */
  public float    factor;
  /**
   * Tick value at the start of the current rate window. The span from here to the current tick is
   * the denominator of each rate measurement.
   */
  private long    lastTime;
  /**
   * Sum of accepted gaps since the window started, with Java's default zero at construction. After
   * each rate estimate it is set to accumulatedReset rather than zero.
   */
  private long    accumulated;
  /**
   * Reading from nanosDivided taken by the constructor or the previous update. Every update
   * replaces it, whether or not the gap was accepted.
   */
  private long    lastTick;
  /**
   * Whole units produced by the latest update, after the cap. It is overwritten on each call, not
   * summed.
   */
  public int      count;
  /**
   * Public multiplier applied to every delta, seeded by the constructor's switch.
   */
  public float    step;
  /**
   * Carry between calls. After each update it holds the value minus its truncated integer part, so
   * for values within int range it lies strictly between -1 and 1.
   */
  public float    total;
  /**
   * Copy of the fractional carry, written at the end of each update and never read inside this
   * class.
   */
  public float    remainder;

  /**
   * Public pass-through to nanosDivided, so outside code gets the same keyed reading that the
   * constructor and advance store in lastTick.
   */
  public static long baseTick( int arg )
  {
    return nanosDivided(arg);
  }

  /**
   * Step and smoothing seeds come from bit patterns turned into float and double by intBitsToFloat
   * and longBitsToDouble, so each key fixes exact starting values. Any key other than the two
   * listed takes the default branch.
   */
  public TimedAccumulator(float factor, int arg) {
    float initialStep;
    double initialSmoothing;
    long timeDivisor;
    // the starting step, smoothing and time divisor depend on the caller's key
    switch (arg) {
        case 445618831:
            // The loop body runs exactly once, because the condition is constant true and break
            // exits after the three assignments. The case therefore acts as a plain assignment
            // block.
            while (true) {
                if (0 == 0) {
                    initialStep = Float.intBitsToFloat(0x3bec0385 ^ ~309301946 + 1 ^ arg ^ 0xf373f44c);
                    initialSmoothing = Double.longBitsToDouble(0x694a2e23fde1202fL ^ ~-950773192979212432L + 1L ^ arg
                            ^ 0x5b8bfd0d9a13d230L);
                    timeDivisor = 0xf482dd2b66a03085L ^ arg ^ 0xf482dd2b7c20e84aL;
                    break;
                }
            }
            break;
        case 680021792:
            initialStep = Float.intBitsToFloat(0x7c8b246f ^ arg ^ 0x6b836b4f);
            initialSmoothing = Double.longBitsToDouble(0x41ed0376aa321edeL ^ arg ^ 0x7e1d037682ba51feL);
            timeDivisor = 0x60f77cbf2f600dadL ^ ~-5579436222383207111L + 1L ^ ~-3969304351981654274L + 1L ^ arg
                    ^ 0x1a8c9256c4b96308L;
            break;
        default:
            initialStep = Float.intBitsToFloat(0xac9c3867 ^ arg ^ 0x5f6adf5b);
            initialSmoothing = Double.longBitsToDouble(0xee33d200f4257a52L ^ 0xb31b688e8d657f89L ^ arg
                    ^ 0x9d274571b536e2e7L);
            timeDivisor = 0x2dfc365812f8d7abL ^ arg ^ 0xd203c9a7de8172d7L;
            break;
    }
    step = initialStep;
    smoothing = initialSmoothing;
    this.factor = factor;
    // Seeds both baselines from the current clock, so the first update measures its gap from
    // construction. Without this, lastTick and lastTime would be zero and the first gap would be
    // the whole divided nanoTime reading.
    lastTick = baseTick(arg);
    // lastTime uses the constructor's own divisor, while advance computes tick with the divisor
    // picked by its own key. The span in advance therefore mixes the two until lastTime is first
    // reassigned.
    lastTime = System.nanoTime() / timeDivisor;
  }
  
  /**
   * Forwards to advance, which does all the work. Each call consumes the time since the previous
   * call, so two calls in quick succession give a small or rejected gap rather than a repeated
   * result.
   */
  public void update(int arg)
  {
      advance(arg);
  }

  /**
   * Works in four stages. It picks the constants by key and reads the clock twice. It updates the
   * rate estimate when the gap since the last call is in range. Finally it turns the weighted
   * change in tick ratio into whole units and a fractional carry.
   */
  private final void advance(int arg)
  {
    long timeDivisor;
    double timeScale;
    long maxElapsed;
    long minElapsed;
    long accumulatedLimit;
    double smoothingRate;
    long accumulatedReset;
    long accumulatedFloor;
    double lowerBound;
    double lowerValue;
    double upperBound;
    double upperValue;
    int countLimit;
    int countValue;
    int tickKey;
    // all divisors, bounds and replacement values depend on the caller's key
    switch (arg) {
        case -279555401:
            // Runs once and breaks, like the matching loop in the constructor.
            while (true) {
                if (0 == 0) {
                    timeDivisor = 0xba741cc8fcce35ccL ^ 0x8d8f6dccf2a9d24L ^ arg ^ 0x4d5315ebdcbdb81fL;
                    timeScale = Double.longBitsToDouble(0x84aa6cf203768118L ^ arg ^ 0x3bdad30dec20d3afL);
                    maxElapsed = 0xd58f8ffb219a7b1L ^ ~4907745709111537035L + 1L ^ arg ^ 0x49432847f53a649bL;
                    minElapsed = 0xf0672c21475f6931L ^ 0x5d970f8c9857e862L ^ 0x42aa5e8e039d76d5L ^ arg ^ 0x10a582dc33c3a531L;
                    accumulatedLimit = 0xee4e7b1d2c8da50aL ^ 0x9925b45d27729ca7L ^ arg ^ 0x889430bfe4a968f2L;
                    smoothingRate = Double.longBitsToDouble(0x95010041a8ea776fL ^ arg ^ 0x55376627e7bc25d8L);
                    accumulatedReset = 0x40aa008ecab0603dL ^ 0xb08b4ec1b18834c9L ^ ~-4955899023862766622L + 1L ^ arg
                            ^ 0x4b18525708659a5dL;
                    accumulatedFloor = 0x7d402b8316480a3fL ^ ~-5231370625957674456L + 1L ^ arg ^ 0xca265ba2f180e550L;
                    lowerBound = Double.longBitsToDouble(0x6068c28998645bddL ^ ~-6502141393290078967L + 1L
                            ^ ~6916356582101873522L + 1L ^ arg ^ 0x65af2806f2bb2f13L);
                    lowerValue = Double.longBitsToDouble(0x1c5011a968f3dc1cL ^ ~604480726279903960L + 1L
                            ^ 0xe0dcca88fe7fbf2eL ^ arg ^ 0xf4ef5725155e14adL);
                    upperBound = Double.longBitsToDouble(0x5a3c6589547cc354L ^ arg ^ 0x9a339a76bb2a91e3L);
                    upperValue = Double.longBitsToDouble(0xea0332135171dc7L ^ 0x60c19483fb49ad9cL ^ arg
                            ^ 0xae6e585d2108e2ecL);
                    countLimit = 0xac123668 ^ arg ^ 0x434464d5;
                    countValue = 0x80fcda88 ^ 0xd03944ab ^ 0x3a95f661 ^ 0x20553e83 ^ arg ^ 0xa553047c;
                    tickKey = arg;
                    break;
                }
            }
            break;
        case -140664242:
            timeDivisor = 0x7e15420e5d83c9cdL ^ 0x68213a68952994c4L ^ ~-4606437959660639579L + 1L ^ arg ^ 0xd626dd72264a285cL;
            timeScale = Double.longBitsToDouble(0x4307162a6baf6338L ^ 0x7c0e14ce6e2282c4L
                    ^ 0x2edfe14564195075L ^ arg ^ 0xaea65c5e960913c7L);
            maxElapsed = 0xfb9ce6a292c0e1fL ^ ~-6606976647131589960L + 1L ^ arg ^ 0xabf683d48525c2f1L;
            minElapsed = 0xaeefc68076fee2ddL ^ ~-3607614283348835794L + 1L ^ arg ^ 0x6300eb6c24c2bd41L;
            accumulatedLimit = 0x68c7c53e2a35f792L ^ 0x17110a00d98f762L ^ ~-5820959843490102756L + 1L ^ arg ^ 0xc6811e42db3adcb2L;
            smoothingRate = Double.longBitsToDouble(0xde26f85f1d8850a7L ^ arg ^ 0x1e109e394a15f2e9L);
            accumulatedReset = 0xc8c5bb64d279fabeL ^ 0x4f8261ef48a3d0bbL ^ arg ^ 0x78b825746d47884bL;
            accumulatedFloor = 0xa69b587394bef65bL ^ arg ^ 0x5964a78c63235415L;
            lowerBound = Double.longBitsToDouble(0xcf3944296665bc3dL ^ 0x5a9fee34eb1e4d0dL
                    ^ 0xca33110df1be25bfL ^ arg ^ 0xa06a44ef8b5876c1L);
            lowerValue = Double.longBitsToDouble(0x5aadf2f3c2d58c43L ^ 0x8882915308d61acaL
                    ^ ~-6501228206930479994L + 1L ^ arg ^ 0x77e99cc4c8497fbdL);
            upperBound = Double.longBitsToDouble(0x4175921499a38685L ^ ~-8428578420160914336L + 1L ^ arg
                    ^ 0xf5823e81c908c76bL);
            upperValue = Double.longBitsToDouble(0xe2aac763d47cf375L ^ ~-4104869253262842812L + 1L
                    ^ ~3418058821774071739L + 1L ^ arg ^ 0xcac2c9d60302e2c2L);
            countLimit = 0x3a49d042 ^ arg ^ 0xcdd47206;
            countValue = 0xc70a1bb8 ^ ~-1386929955 + 1 ^ ~-1864887120 + 1 ^ arg ^ 0xd1a8d8f;
            tickKey = arg;
            break;
        case -132850383:
            timeDivisor = 0x357b6e4c15b551f3L ^ 0xc6bb2bfeee9b9a16L ^ arg ^ 0xc3fba4d03355494L;
            timeScale = Double.longBitsToDouble(0xd25b70494bc4d35L ^ ~-447124860019280914L + 1L
                    ^ 0xca1ecef903033150L ^ 0x451f73a863c1d1b7L ^ arg ^ 0x3b60341affd87cf1L);
            maxElapsed = 0x472eac28ca5c4e2eL ^ arg ^ 0xb8d153d7324890f7L;
            minElapsed = 0xdaedf7bc30b5fa01L ^ arg ^ 0x25120843c8a12730L;
            accumulatedLimit = 0x3e9be35f0deb2b12L ^ 0x7c514873bec8275cL ^ arg ^ 0xbd3554d34b37d297L;
            smoothingRate = Double.longBitsToDouble(0xb3f74999b64335bL ^ ~-4372888140686886675L + 1L
                    ^ ~-4318799934437550132L + 1L ^ arg ^ 0xcc49f9cf2378814dL);
            accumulatedReset = 0xdb9a8582cc1a3750L ^ 0x26817360c6906ae0L ^ 0xfb8a3f72d1e48f9eL ^ arg ^ 0xf96e366f237a0f1fL;
            accumulatedFloor = 0x4fcce4c34be2d772L ^ 0xf4df9a8691372c7L ^ arg ^ 0xbf7ee294dae57884L;
            lowerBound = Double.longBitsToDouble(0xa6b27409743fc0b1L ^ 0x9709cc7dc3eee5f1L
                    ^ ~2480353989118241287L + 1L ^ arg ^ 0x13d044bb76a7ad88L);
            lowerValue = Double.longBitsToDouble(0x674b04cee187f504L ^ ~7337530376741811114L + 1L
                    ^ ~-2919654771612933055L + 1L ^ arg ^ 0x2a1b93452cfaffdcL);
            upperBound = Double.longBitsToDouble(0xdae120b7556d4bc9L ^ ~-7170810889294275578L + 1L ^ arg
                    ^ 0x796d09ca729af502L);
            upperValue = Double.longBitsToDouble(0xd97ff1971b564e5bL ^ ~-8758448366797429864L + 1L
                    ^ 0x9068f5ab55aef29dL ^ arg ^ 0xf094b9a11063fd9fL);
            countLimit = 0x520e79e1 ^ ~-457429868 + 1 ^ arg ^ 0xb15977b6;
            countValue = 0x21f542ba ^ ~208930897 + 1 ^ arg ^ 0x2a6a682e;
            tickKey = arg;
            break;
        case -61837429:
            timeDivisor = 0xb5471171abb55bbfL ^ ~-8480274722164305592L + 1L ^ arg ^ 0x3f171263bbb998ccL;
            timeScale = Double.longBitsToDouble(0x72ee84dc1f04a481L ^ 0xd9605bb59b4f9e71L ^ arg
                    ^ 0x14fe6096781b557bL);
            maxElapsed = 0x77c214b18a1d7e53L ^ 0x978a8808072f3b11L ^ 0x930c69c8fd627566L ^ arg ^ 0x8cbb0a8e8c005c47L;
            minElapsed = 0xbb86b5b17c7e0dfdL ^ 0x437fc56774ee91d8L ^ arg ^ 0x7068f29f4c0f3aeL;
            accumulatedLimit = 0x18d1d5bbabb21a39L ^ 0x4f47c1f5ced25d88L ^ 0xa67534ef8badcd39L ^ arg ^ 0xe1cdf5e129de6ebL;
            smoothingRate = Double.longBitsToDouble(0x77c877a3bef3bd64L ^ arg ^ 0xb7fe11c5e2a3d2efL);
            accumulatedReset = 0x84fefe4aca31f6dcL ^ ~-987304049599648411L + 1L ^ arg ^ 0x76b29a786fd08bccL;
            accumulatedFloor = 0x78ef64f713e0459fL ^ 0xf463eaf5597654aaL ^ 0x4e203875669ca7feL ^ arg ^ 0x3d534988d05ad940L;
            lowerBound = Double.longBitsToDouble(0xf0ae3704e029f1c8L ^ arg ^ 0xf51c8fb1c799e43L);
            lowerValue = Double.longBitsToDouble(0x96c4deeb679ba364L ^ arg ^ 0x693b21149bcbccefL);
            upperBound = Double.longBitsToDouble(0x9f4aefa1b6c02b69L ^ 0xcad88611a1c2ea49L
                    ^ ~930556980000394039L + 1L ^ ~8504825794155900553L + 1L ^ arg ^ 0xef70a314a6404b15L);
            upperValue = Double.longBitsToDouble(0xf4976c5e0d21bc0dL ^ ~-4803559006153725451L + 1L ^ arg
                    ^ 0x763138d6ca1a058dL);
            countLimit = 0x768084b3 ^ 0xbf5854a ^ arg ^ 0x81256e78;
            countValue = 0xff900b37 ^ 0x56967fb5 ^ arg ^ 0x55561b03;
            tickKey = arg;
            break;
        case 295757255:
            timeDivisor = 0x4414eba5deef4a04L ^ 0x8bca325d984b582fL ^ ~-5793187475358472986L + 1L ^ arg ^ 0x9fbb50a8e6f06eb6L;
            timeScale = Double.longBitsToDouble(0x881c5686a194a58aL ^ ~-7703972851084223943L + 1L
                    ^ 0x6113043ca31c1e7cL ^ arg ^ 0xc36a10c78f08bbf6L);
            maxElapsed = 0x1f65fa6bc80a09e9L ^ ~-2557317710808465476L + 1L ^ 0x20d6da7671043f11L ^ arg ^ 0x1cce4af50a231093L;
            minElapsed = 0xbb8826ade4ba9287L ^ 0x14d876c5eae6c9afL ^ ~3601984810719989925L + 1L ^ arg ^ 0x61537d8e095211b4L;
            accumulatedLimit = 0x2fbd4e0dbef18c63L ^ ~-6039118694283391281L + 1L ^ ~-3104886917838983298L + 1L ^ arg
                    ^ 0x5764ca4a93f30bffL;
            smoothingRate = Double.longBitsToDouble(0x58781d593a31fe03L ^ ~-3149714771172057733L + 1L ^ arg
                    ^ 0x4c078c25f413f941L);
            accumulatedReset = 0x3a75eeb873ae1f9aL ^ ~3576394598265096421L + 1L ^ 0xb3510c629bf9f750L ^ arg ^ 0x477afad5403f7a16L;
            accumulatedFloor = 0x59038b5f45b28cf0L ^ 0xb5a3032b4f580fa1L ^ 0x3e8a99e767f2a370L ^ arg ^ 0xd22a11937cb8c5e6L;
            lowerBound = Double.longBitsToDouble(0x1d3c06a72d283633L ^ 0x6c871b700a88c9d6L ^ arg
                    ^ 0x71bb1dd736001a22L);
            lowerValue = Double.longBitsToDouble(0x3d6cafce1e6dd628L ^ ~-8416699251166055932L + 1L ^ arg
                    ^ 0x49a2b0ae18c1be13L);
            upperBound = Double.longBitsToDouble(0xac7c3f0fd6cccc79L ^ 0x13177c4e5acfc2fbL ^ arg
                    ^ 0x809b43419da3eb45L);
            upperValue = Double.longBitsToDouble(0x27a05b571d433c47L ^ ~-660473193216929812L + 1L
                    ^ ~-4772796088305646258L + 1L ^ ~8425260374155961697L + 1L ^ arg ^ 0xd855351cdb2989b9L);
            countLimit = 0xcb5b6f26 ^ ~808639088 + 1 ^ ~-1657150316 + 1 ^ arg ^ 0x77f0b417;
            countValue = 0x980427f6 ^ arg ^ 0x89a4c23b;
            tickKey = arg;
            break;
        case 433764902:
            timeDivisor = 0x12f72c1d4da59d10L ^ 0x33a2e2ec1d6f9961L ^ arg ^ 0x2155cef1491ffc17L;
            timeScale = Double.longBitsToDouble(0x5596a9d7a5b25cdcL ^ arg ^ 0x1519e9d7bc68e6faL);
            maxElapsed = 0x6532460e5845c29fL ^ ~-2552800652164713972L + 1L ^ arg ^ 0x465f18a4b736b6a5L;
            minElapsed = 0x1825f616f53ab36bL ^ 0xebf0370398495cd9L ^ arg ^ 0xf3d5c11574a95594L;
            accumulatedLimit = 0x9ab494115b5f4dfaL ^ 0xda2956c0029d28d9L ^ arg ^ 0x409dc2d14018dcedL;
            smoothingRate = Double.longBitsToDouble(0x8b1378fa857ebbb8L ^ arg ^ 0xb4dae1633ca4019eL);
            accumulatedReset = 0x32a56e2f6c8aa4fdL ^ arg ^ 0x32a56e2f75501edbL;
            accumulatedFloor = 0xa4262d4e23a0a84fL ^ ~-7201736373072550804L + 1L ^ 0x6467f9f016a8b000L ^ arg ^ 0xa3b061ad062d79fdL;
            lowerBound = Double.longBitsToDouble(0xfef5d0f1fd7bf0feL ^ 0xd10d77b94abdf0afL
                    ^ 0xe6aa307a8c07c611L ^ arg ^ 0xc9529732221b7c66L);
            lowerValue = Double.longBitsToDouble(0xa934052c1e70e54aL ^ ~-1874529511429095364L + 1L ^ arg
                    ^ 0xb337af84b61de0a8L);
            upperBound = Double.longBitsToDouble(0xbff93ba635969332L ^ ~-2136431407776692572L + 1L ^ arg
                    ^ 0x9daf1aade7c85048L);
            upperValue = Double.longBitsToDouble(0x7053e24bf6e92448L ^ ~-1220380403745101792L + 1L ^ arg
                    ^ 0x5f4c4bc90720898eL);
            countLimit = 0x79285e23 ^ ~-46211463 + 1 ^ ~-151552424 + 1 ^ arg ^ 0x6b3b4420;
            countValue = 0x97d512ea ^ arg ^ 0x8e0fa8c6;
            tickKey = arg;
            break;
        case 582099332:
            timeDivisor = 0xc75820869b6d6a1cL ^ 0x83a9daac8ed18170L ^ 0x1075085ddf7e0bc3L ^ arg ^ 0x5484f277e87f836bL;
            timeScale = Double.longBitsToDouble(0x100d6b7edeb7ad3cL ^ ~-5653444256553530569L + 1L
                    ^ ~-1304239306423402278L + 1L ^ arg ^ 0xceeac5ad02a0757L);
            maxElapsed = 0xfd31e8d43cb4d240L ^ ~-1321007802878668693L + 1L ^ ~-8618304601064934187L + 1L ^ arg
                    ^ 0x98fe9f12628bd492L;
            minElapsed = 0x82c0b7fbd2246725L ^ ~3745218422753004661L + 1L ^ 0xe83fe476154ed058L ^ arg ^ 0xa6f91c3de4566572L;
            accumulatedLimit = 0x1dbfa5b31cada858L ^ ~-2067529671822089595L + 1L ^ arg ^ 0x10ef2fb7d96974fL;
            smoothingRate = Double.longBitsToDouble(0xa9ab0e21f4252ed4L ^ ~-6407545773449012354L + 1L ^ arg
                    ^ 0xce8ebb56daecebd2L);
            accumulatedReset = 0xc6bebbe04c2035a2L ^ ~8207510892102981591L + 1L ^ arg ^ 0x48a7abb45c9f7c0fL;
            accumulatedFloor = 0xa56ffbd623680af6L ^ arg ^ 0xa56ffbd601da2b72L;
            lowerBound = Double.longBitsToDouble(0x7e0f22bbd30ae47eL ^ ~3817344821077410651L + 1L ^ arg
                    ^ 0xb50933a7b338395fL);
            lowerValue = Double.longBitsToDouble(0x575cb0fa6e171ddaL ^ ~2865538233700942472L + 1L ^ arg
                    ^ 0x8f6720d2ed514126L);
            upperBound = Double.longBitsToDouble(0x1ec84dd0dc2b2b74L ^ 0x1e551ccc1bddad43L
                    ^ ~-7525625898665879195L + 1L ^ arg ^ 0x571d35fd07310128L);
            upperValue = Double.longBitsToDouble(0xc76d057898134b26L ^ 0x89cc93061d11f151L ^ arg
                    ^ 0x7151967ea7b09bf3L);
            countLimit = 0xb066485f ^ arg ^ 0x92d469d1;
            countValue = 0x24bc4834 ^ ~-1457179887 + 1 ^ arg ^ 0x50d4a555;
            tickKey = arg;
            break;
        case 685410697:
            timeDivisor = 0x62735da3a361f5fL ^ ~6917219076876616031L + 1L ^ arg ^ 0xa6262c3c1bd56a37L;
            timeScale = Double.longBitsToDouble(0xfa7f94ca379c76a5L ^ ~-216512228127676687L + 1L ^ arg
                    ^ 0xb9f1e0737052e623L);
            maxElapsed = 0x212f82029d989088L ^ arg ^ 0x212f8202b5421ae9L;
            minElapsed = 0xe41f2d60dafdee2fL ^ arg ^ 0xe41f2d60f22767a6L;
            accumulatedLimit = 0x5f0f68aa1dab32d9L ^ arg ^ 0x5f0f68aa3571b8b8L;
            smoothingRate = Double.longBitsToDouble(0x8f3801af194a1804L ^ arg ^ 0xb0f198369190918dL);
            accumulatedReset = 0xa664a32ea6e4f145L ^ arg ^ 0xa664a32e8e3e78ccL;
            accumulatedFloor = 0xeb09218c30356868L ^ ~6401170063583683866L + 1L ^ ~-7909246072031942672L + 1L ^ arg
                    ^ 0x21e01154294b2317L;
            lowerBound = Double.longBitsToDouble(0xd32aa35b29b82012L ^ 0x33a0a32462a273c1L
                    ^ 0xab4a9e03c8300394L ^ arg ^ 0x4bc09e7cabf0d9ceL);
            lowerValue = Double.longBitsToDouble(0x18e25552dbe4945eL ^ 0xc1dc769ec2713cf4L
                    ^ ~-3891451455552468398L + 1L ^ arg ^ 0xef3f15b715ae948dL);
            upperBound = Double.longBitsToDouble(0x51e59923ebaab7b5L ^ 0x10d10d918d30a86eL ^ arg
                    ^ 0x7ec494b24e409652L);
            upperValue = Double.longBitsToDouble(0x313674290b81de45L ^ 0x8c8d9868056cd898L
                    ^ 0x4a087195577c618L ^ 0x7e69d73e73bb9bd0L ^ arg ^ 0xf882bc6600fbd29cL);
            countLimit = 0x5f381425 ^ arg ^ 0x77e29da6;
            countValue = 0xd7932327 ^ arg ^ 0xff49aaa4;
            tickKey = arg;
            break;
        case 824158668:
            timeDivisor = 0x496adc29708f4184L ^ 0x25679c92de3f1da1L ^ 0x4ec58ff65608a4b0L ^ 0x79e9e1604dbb7b42L ^ arg
                    ^ 0x5b212e2d8413685bL;
            timeScale = Double.longBitsToDouble(0x9d5d56c0e81967a1L ^ ~2470705209369042401L + 1L ^ arg
                    ^ 0x645c730bdf2c72L);
            maxElapsed = 0x91a37b9cf989d7ceL ^ arg ^ 0x91a37b9cc8967deaL;
            minElapsed = 0x21fb66c3f92b27edL ^ ~-2123763064508547950L + 1L ^ arg ^ 0x3c8279828f140d4fL;
            accumulatedLimit = 0x17b7421d2e126047L ^ ~-6616624322115069338L + 1L ^ arg ^ 0x4c65badea4ed2ff9L;
            smoothingRate = Double.longBitsToDouble(0x4b0f75f2d6119005L ^ ~-1651511865937871338L + 1L
                    ^ ~1183557909393342986L + 1L ^ arg ^ 0x8dbe9d7bdf1e85d5L);
            accumulatedReset = 0xc51def1f0ca97a94L ^ 0x5bdcb3e1cf4b03aaL ^ 0xf1fcb2eed658fd9L ^ arg ^ 0x91de97d01f985f2bL;
            accumulatedFloor = 0x7a0ea9c99029b32cL ^ ~-5376942752412835518L + 1L ^ arg ^ 0x309015384e1b845eL;
            lowerBound = Double.longBitsToDouble(0xa0493f536c08eb49L ^ arg ^ 0xa0493f535d174285L);
            lowerValue = Double.longBitsToDouble(0x3af424c064c6c1bL ^ 0x4b699d208daa11afL
                    ^ ~127696863090976248L + 1L ^ arg ^ 0xb6fc8b0d967e0e70L);
            upperBound = Double.longBitsToDouble(0x7b908205827d284L ^ arg ^ 0x3849082069387b48L);
            upperValue = Double.longBitsToDouble(0x847c7c381099f901L ^ ~-6653863041862934915L + 1L ^ arg
                    ^ 0xe7db3916f3d1714eL);
            countLimit = 0xe4ec47eb ^ arg ^ 0xd5f3ee2d;
            countValue = 0xd1d44306 ^ arg ^ 0xe0cbeac0;
            tickKey = arg;
            break;
        default:
            timeDivisor = 0x744c81cc1eb6f287L ^ ~-4359019319683985499L + 1L ^ arg ^ 0xb7cd26ca2cec2a34L;
            timeScale = Double.longBitsToDouble(0x9135f2cfefcac9bbL ^ 0x1258b8eb11f61260L ^ arg
                    ^ 0x3c1df5db2abd7173L);
            maxElapsed = 0xb7303009bff3c3c7L ^ 0x32a46e1cf438ab41L ^ arg ^ 0x7a6ba1ea9f4ac1c6L;
            minElapsed = 0x90dadf87f88ee192L ^ arg ^ 0x6f2520782c0f4b3aL;
            accumulatedLimit = 0xc38c0468a7ffad7L ^ ~-9178729953853999569L + 1L ^ 0xdaf64951db47a12eL ^ arg ^ 0x565010ab910d7b68L;
            smoothingRate = Double.longBitsToDouble(0xd524e505a8210931L ^ arg ^ 0x15128363dca0a399L);
            accumulatedReset = 0xd9344c86b3fff245L ^ 0xf57b82f8d633252eL ^ ~-4719933468670062963L + 1L ^ arg ^ 0x9230a3fa32c30cb0L;
            accumulatedFloor = 0x48d6ad7465981eb1L ^ arg ^ 0xb729528bb119b419L;
            lowerBound = Double.longBitsToDouble(0xf641803252758b89L ^ arg ^ 0x9be7fcd86f42121L);
            lowerValue = Double.longBitsToDouble(0x59ac1eefd458c592L ^ ~6554504686380644646L + 1L ^ arg
                    ^ 0x35a59a7097f69e0L);
            upperBound = Double.longBitsToDouble(0x5384b388ba4aee2fL ^ 0x608e93d6322d4cc0L ^ arg
                    ^ 0xf305dfa15ce60847L);
            upperValue = Double.longBitsToDouble(0x7011bbcd8a8c8435L ^ ~-6446603358262487924L + 1L
                    ^ 0x86cddbf6accf3aeL ^ 0xc7ddcce1ef3cb2a2L ^ arg ^ 0x26d9baf592ee04e5L);
            countLimit = 0x38dd7b96 ^ 0x8e2abb41 ^ 0xeb2d97b8 ^ ~-1098296585 + 1 ^ arg ^ 0xc82d50c4;
            countValue = 0xdfd65d33 ^ ~-1851657243 + 1 ^ 0x17af838d ^ arg ^ 0x72a67807;
            tickKey = arg;
            break;
    }
    // Every branch sets tickKey to arg, so baseTick always sees the key passed to advance. elapsed
    // is the gap between this reading and the previous call's reading.
    long now = baseTick(tickKey);
    long elapsed = now - lastTick;
    // A second reading of the same clock with its own divisor, which drives both the window span
    // and cueRatio. Integer division truncates, so tick stays the same for calls closer together
    // than one divisor unit.
    long tick = System.nanoTime() / timeDivisor;
    // Dividing a long by a double gives a double, so cueRatio keeps fractions of a timeScale unit.
    double cueRatio = tick / timeScale;
    // only plausible tick gaps feed the rate estimate; others restart the timeline
    if( elapsed <= maxElapsed && elapsed >= minElapsed )
    {
      // Only gaps that pass the range test reach the sum, so a stall or a clock jump does not
      // inflate the rate.
      accumulated += elapsed;
      // Once enough accepted gaps have built up, the window closes. tickRate is then the
      // accumulated baseTick gaps per unit of the second reading across the window.
      if( accumulated > accumulatedLimit )
      {
        long span = tick - lastTime;
        // Both operands are converted to double, so a zero span gives infinity or NaN here rather
        // than an ArithmeticException.
        final double tickRate = (double)accumulated / span;
        // Example: smoothing 1.0, tickRate 3.0 and smoothingRate 0.5 give 1.0 + 2.0 × 0.5 = 2.0. A
        // rate of 1 jumps straight to tickRate, and a rate of 0 never moves.
        smoothing += (tickRate - smoothing) * smoothingRate;
        lastTime = tick;
        // The next window starts from this offset instead of zero, which shortens or lengthens the
        // time before the limit is reached again.
        accumulated = accumulatedReset;
      }
      // This test runs after the window logic, so it can apply right after a reset. While
      // accumulated stays below the floor, the window start keeps moving to the current tick, so
      // span only counts time after the floor is passed.
      if( accumulated < accumulatedFloor )
      {
        lastTime = tick;
      }
    }
    else
    {
      // Setting previous to the current ratio makes the difference computed below zero for this
      // call, instead of a jump across the rejected gap.
      previous = cueRatio;
    }
    // Stored on both paths, so the next elapsed is always measured from this call, even after a
    // rejected gap.
    lastTick = now;
    // Example: previous 10.0, cueRatio 10.5 and smoothing 2.0 give a delta of 1.0.
    double delta = (cueRatio - previous) * smoothing;
    // previous takes the raw ratio before clamping, so the clamp never changes what the next call
    // measures from.
    previous = cueRatio;
    // Out-of-range deltas are replaced, not clipped, because lowerValue and upperValue are
    // separate constants from the bounds. The upper test runs second, so a lowerValue above
    // upperBound is replaced again by upperValue.
    if( delta < lowerBound )
    {
      delta = lowerValue;
    }
    if( delta > upperBound )
    {
      delta = upperValue;
    }
    // The field factor scales the step. The sum is narrowed to float each
    // call, so precision is lost as total grows.
    total = (float) (total + delta * step * this.factor);
    // The cast truncates toward zero. A total of 2.75 gives count 2 and leaves 0.75, and -1.25
    // gives -1 and leaves -0.25. A NaN total gives count 0 and stays NaN.
    count = (int) total;
    total -= (float)count;
    // There is only an upper cap. The integer part has already left total, so units above the
    // limit are dropped rather than carried, and negative counts pass through unchanged.
    if( count > countLimit )
    {
      count = countValue;
    }
    // Published after the cap, so it always equals the carry that the next call starts from.
    remainder = total;
  }
  
  /**
   * Returns nanoTime divided by a divisor chosen by key, using long division that truncates toward
   * zero. Keys not listed take the default branch. Two readings are only comparable when the same
   * key, and so the same divisor, produced both.
   */
  private static final long nanosDivided(int arg)
  {
    long divisor;
    switch( arg)
    {
        // This case returns from inside its single-pass loop, skipping the shared return at the
        // end.
        case -729699672:
            while (true) {
                if (0 == 0) {
                    divisor = 0x1cbd46e36bff4325L ^ 0x23a19bf28b71bf5L ^ ~-2525914620006542164L + 1L ^ arg
                            ^ 0xc27579555db21b6cL;
                    return System.nanoTime() / divisor;
                }
            }
        case -279555401:
            divisor = 0x54d19fbb1736b869L ^ 0x83613237173290f5L ^ arg ^ 0x284f5273ef5d386bL;
            break;
        case -140664242:
            divisor = 0x2d807ee0fcddc45L ^ 0x1ad5d8588547ada2L ^ 0x9f9f26d6d32bfeefL ^ arg ^ 0x786d069fae336f06L;
            break;
        case -132850383:
            divisor = 0x2cc799dadd0c095eL ^ ~-7577676786861880086L + 1L ^ 0xfdc3aa02230d192L ^ arg ^ 0xb5cd0c66a88774abL;
            break;
        case -61837429:
            divisor = 0xbeae3a1d831f4609L ^ arg ^ 0x4151c5e27f406bc2L;
            break;
        case 295757255:
            divisor = 0xc97cf7fb194d0ac4L ^ arg ^ 0xc97cf7fb08e2ad43L;
            break;
        case 433764902:
            divisor = 0x6c0b8104e346e3deL ^ ~259843133297716093L + 1L ^ arg ^ 0x906f5b08fce40f3bL;
            break;
        case 445618831:
            divisor = 0xc503c5b2ec65ad80L ^ ~-1697902161764371179L + 1L ^ ~-4486794463791215729L + 1L
                    ^ 0x3ed0da6891749afL ^ arg ^ 0xef3aaadba2d1827aL;
            break;
        case 582099332:
            divisor = 0x798d37a0a0c6da8bL ^ ~-7939575799368495275L + 1L ^ arg ^ 0x17a23dbf36de09e4L;
            break;
        case 680021792:
            divisor = 0xba753eee25c2f512L ^ arg ^ 0xba753eee0d45f872L;
            break;
        case 685410697:
            divisor = 0x93e46ac0b3092a3eL ^ ~-1185377108788228270L + 1L ^ ~1994505838273168478L + 1L ^ arg
                    ^ 0x67c533724aa7aafbL;
            break;
        case 824158668:
            divisor = 0x8e368815f62d344fL ^ ~3853624644141296144L + 1L ^ arg ^ 0x44b3a4d873798a33L;
            break;
        default:
            divisor = 0x7d581adb3a5f8a02L ^ 0x6669ee4081fc6b85L ^ ~-6833850815214727644L + 1L ^ arg ^ 0xba18bc7f87397527L;
            break;
    }
    // The shared return for every case that breaks out of the switch. A zero divisor here would
    // throw ArithmeticException from the long division.
    return System.nanoTime() / divisor;
  }
}
