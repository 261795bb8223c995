/*
 * Holds the book-detail answer as a tree: the book, its units, each unit's words, and for each
 * word its phonemes, syllables and example sentences. The fields have getters only and no code
 * here sets them, so they are filled reflectively, with the snake_case field names as keys. The
 * nested types are Serializable, so word data can go into a Bundle, as ReadDialog does with a
 * sentence list.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.data;

import java.io.Serializable;
import java.util.List;

/**
 * A phonics book: its units (course), each with the words (spell) practised in it.
 */
public class BookDetailResponse {

    private String name;
    /**
     * Units of the book; stays null if the answer leaves it out.
     */
    private List<CourseBean> course;

    public String getName() {
        return name;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A unit. UnitAdapter compares its id with the id it was given to mark the selected unit.
     */
    public static class CourseBean implements Serializable {

        private String id;
        private String name;
        /**
         * The unit's words. This list holds SpellBeanX, not the phoneme SpellBean that each word
         * carries under the same name.
         */
        private List<SpellBeanX> spell;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SpellBeanX> getSpell() {
            return spell;
        }

        /**
         * One word: its sound, picture, phonemes (spell), syllables and example sentences.
         */
        public static class SpellBeanX implements Serializable {

            private String id;
            private String word;
            private String phonetic;
            private String chinese;
            /**
             * Media locations are kept as plain strings; nothing here loads or checks them.
             */
            private String sound_path;
            private String image_path;
            /**
             * Phonemes in word order. SpellAdapter shows them as chips, and the puzzle slots show
             * one piece per entry.
             */
            private List<SpellBean> spell;
            private List<SyllableBean> syllable;
            /**
             * Example sentences. SentencesAdapter colours this word in each of them, and
             * ReadDialog reads one of them aloud.
             */
            private List<SentencesBean> sentences;

            public String getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getPhonetic() {
                return phonetic;
            }

            public String getChinese() {
                return chinese;
            }

            public String getSound_path() {
                return sound_path;
            }

            public String getImage_path() {
                return image_path;
            }

            public List<SpellBean> getSpell() {
                return spell;
            }

            public List<SyllableBean> getSyllable() {
                return syllable;
            }

            public List<SentencesBean> getSentences() {
                return sentences;
            }

            /**
             * A phoneme: its symbol (content), the letters that spell it and its sound and video.
             */
            public static class SpellBean implements Serializable {

                /**
                 * The phonetic symbol. SpellAdapter shows it in brackets, and SpellBeanAdapter
                 * passes it to its click callback.
                 */
                private String content;
                private String sound_path;
                private String video_path;
                /**
                 * The letters that spell this phoneme, shown on a chip's top line and in a puzzle
                 * slot while the hint is on.
                 */
                private String spell_content;

                public String getContent() {
                    return content;
                }

                public String getSound_path() {
                    return sound_path;
                }

                public String getVideo_path() {
                    return video_path;
                }

                public String getSpell_content() {
                    return spell_content;
                }
            }

            /**
             * One syllable of the word, with its own id and sound.
             */
            public static class SyllableBean implements Serializable {

                private String id;
                private String content;
                private String sound_path;

                public String getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public String getSound_path() {
                    return sound_path;
                }
            }

            /**
             * One example sentence with its translation and sound. It must stay Serializable
             * because ReadDialog stores a list of them in its arguments Bundle.
             */
            public static class SentencesBean implements Serializable {

                private String sentence;
                private String chinese;
                private String sound_path;

                public String getSentence() {
                    return sentence;
                }

                public String getChinese() {
                    return chinese;
                }

                public String getSound_path() {
                    return sound_path;
                }
            }
        }
    }
}
