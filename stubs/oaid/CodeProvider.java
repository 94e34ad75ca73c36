// Stands in for an interface of the OAID code merged into app.domain.DomainResolver (not served here):
// a table of int getters, each answering the number in its name. Only the getters the class overrides.
package oaid;

public interface CodeProvider {
    int getCode0();

    int getCode1();

    int getCode2();

    int getCode3();

    int getCode4();

    int getCode5();

    int getCode6();

    int getCode7();

    int getCode8();

    int getCode9();

    int getCode10();

    int getCode11();

    int getCode12();

    int getCode13();

    int getCode14();

    int getCode15();

    int getCode16();

    int getCode17();

    int getCode18();

    int getCode19();

    int getCode20();

    int getCode21();

    int getCode22();

    int getCode23();

    int getCode24();

    int getCode25();

    int getCode26();

    int getCode27();

    int getCode28();

    int getCode29();

    int getCode30();

    int getCode31();

    int getCode32();

    int getCode33();

    int getCode34();

    int getCode35();

    int getCode36();

    int getCode37();

    int getCode38();

    int getCode39();

    int getCode40();

    int getCode41();

    int getCode42();

    int getCode43();

    int getCode44();

    int getCode45();

    int getCode46();

    int getCode47();

    int getCode48();

    int getCode49();

    int getCode50();

    int getCode51();

    int getCode52();

    int getCode53();

    int getCode54();

    int getCode55();

    int getCode56();
}
