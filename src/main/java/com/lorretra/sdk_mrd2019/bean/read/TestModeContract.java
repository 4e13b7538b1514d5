package com.lorretra.sdk_mrd2019.bean.read;

/**
 * The ids a measurement-stop reply carries (see MrdStopTextBean). valueOf(int) gives null for an
 * id not listed.
 */
public class TestModeContract {

    /**
     * 体温测量方式: 0 other, 1 timed, 2 single.
     */
    public enum TempTestMode {
        Other(0),
        Timing(1),
        Single(2);

        private final int id;

        TempTestMode(int id) {
            this.id = id;
        }

        public static TempTestMode valueOf(int id) {
            for (TempTestMode value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 体温温差测量模式, as MrdStopTextBean lists them; 0 is not valid.
     */
    public enum MrdMeasureMode {
        Foot(1),
        Body(2),
        EnvironmentCalibration(3),
        Remote(4),
        EnvironmentNoRemote(5),
        FootNoRemote(6);

        private final int id;

        MrdMeasureMode(int id) {
            this.id = id;
        }

        public static MrdMeasureMode valueOf(int id) {
            for (MrdMeasureMode value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 测量错误码: 0 none, 1 not worn, 2 moving, 3 timed out.
     */
    public enum MrdTestErrorEnum {
        None(0),
        NotWorn(1),
        Moving(2),
        Timeout(3);

        private final int id;

        MrdTestErrorEnum(int id) {
            this.id = id;
        }

        public static MrdTestErrorEnum valueOf(int id) {
            for (MrdTestErrorEnum value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return null;
        }
    }
}
