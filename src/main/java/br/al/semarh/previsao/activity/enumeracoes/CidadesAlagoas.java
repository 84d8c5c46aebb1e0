/*
 * Holds the fixed table of the 102 Alagoas municipalities, each with a numeric code, display name,
 * region and coordinates, and turns entries into Cidade objects. Codes run from 1 to 102 in
 * declaration order, so no entry has code 0; getCidade(String) and contem rely on that to signal a
 * missing name. Every lookup is a linear scan over values(), and each call builds new Cidade
 * objects rather than reusing them. Name lookups compare the display text exactly, with accents
 * and case.
 */
package br.al.semarh.previsao.activity.enumeracoes;

import br.al.semarh.previsao.dominio.Cidade;
import br.al.semarh.previsao.dominio.Regiao;

import java.util.ArrayList;
import java.util.List;

public enum CidadesAlagoas {

    /**
     * Arguments are code, display name, region, latitude and longitude in decimal degrees. Every
     * entry has negative values for both, putting it south of the equator and west of Greenwich,
     * e.g. Maceió at -9.66583, -35.73528.
     */
    AGUA_BRANCA(1,"Água Branca",Regioes.SERTAO,-9.26083,-37.93611),
    ANADIA(2,"Anadia",Regioes.AGRESTE,-9.68444,-36.30417),
    ARAPIRACA(3,"Arapiraca",Regioes.AGRESTE,-9.75250,-36.66111),
    ATALAIA(4,"Atalaia",Regioes.ZONA_DA_MATA,-9.50194,-36.02278),
    BARRA_DE_SANTO_ANTONIO(5,"Barra de Santo Antônio",Regioes.LITORAL,-9.40472,-35.50722),
    BARRA_DE_SAO_MIGUEL(6,"Barra de São Miguel",Regioes.LITORAL,-9.84000,-35.90778),
    BATALHA(7,"Batalha",Regioes.SERTAO,-9.67778,-37.12472),
    BELEM(8,"Belém",Regioes.AGRESTE,-9.57111,-36.49222),
    BELO_MONTE(9,"Belo Monte",Regioes.SERTAO_DO_SAO_FRANCISCO,-9.82833,-37.28000),
    BOCA_DA_MATA(10,"Boca da Mata",Regioes.ZONA_DA_MATA,-9.64139,-36.22028),
    BRANQUINHA(11,"Branquinha",Regioes.ZONA_DA_MATA,-9.24556,-36.01528),
    CACIMBINHAS(12,"Cacimbinhas",Regioes.SERTAO,-9.40028,-36.99028),
    CAJUEIRO(13,"Cajueiro",Regioes.ZONA_DA_MATA,-9.39667,-36.15361),
    CAMPESTRE(14,"Campestre",Regioes.ZONA_DA_MATA,-8.84583,-35.56806),
    CAMPO_ALEGRE(15,"Campo Alegre",Regioes.ZONA_DA_MATA,-9.78194,-36.35083),
    CAMPO_GRANDE(16,"Campo Grande",Regioes.AGRESTE,-9.95778,-36.79167),
    CANAPI(17,"Canapi",Regioes.SERTAO,-9.11694,-37.60222),
    CAPELA(18,"Capela",Regioes.ZONA_DA_MATA,-9.40750,-36.07361),
    CARNEIROS(19,"Carneiros",Regioes.SERTAO,-9.48250,-37.37722),
    CHA_PRETA(20,"Chã Preta",Regioes.ZONA_DA_MATA,-9.25528,-36.29611),
    COITE_DO_NOIA(21,"Coité do Nóia",Regioes.AGRESTE,-9.63222,-36.57861),
    COLONIA_LEOPOLDINA(22,"Colônia Leopoldina",Regioes.ZONA_DA_MATA,-8.90889,-35.72500),
    COQUEIRO_SECO(23,"Coqueiro Seco",Regioes.LITORAL,-9.63833,-35.80306),
    CORURIPE(24,"Coruripe",Regioes.LITORAL,-10.12556,-36.17556),
    CRAIBAS(25,"Craíbas",Regioes.AGRESTE,-9.61806,-36.76806),
    DELMIRO_GOUVEIA(26,"Delmiro Gouveia",Regioes.SERTAO_DO_SAO_FRANCISCO,-9.38861,-37.99917),
    DOIS_RIACHOS(27,"Dois Riachos",Regioes.SERTAO,-9.39250,-37.10056),
    ESTRELA_DE_ALAGOAS(28,"Estrela de Alagoas",Regioes.AGRESTE,-9.39028,-36.76000),
    FEIRA_GRANDE(29,"Feira Grande",Regioes.AGRESTE,-9.90028,-36.67750),
    FELIZ_DESERTO(30,"Feliz Deserto",Regioes.BAIXO_DO_SAO_FRANCISCO,-10.29194,-36.30611),
    FLEXEIRAS(31,"Flexeiras",Regioes.ZONA_DA_MATA,-9.19750,-35.78083),
    GIRAU_DO_PONCIANO(32,"Girau do Ponciano",Regioes.AGRESTE,-9.88417,-36.82889),
    IBATEGUARA(33,"Ibateguara",Regioes.ZONA_DA_MATA,-8.97250,-35.93944),
    IGACI(34,"Igaci",Regioes.AGRESTE,-9.53694,-36.63361),
    IGREJA_NOVA(35,"Igreja Nova",Regioes.BAIXO_DO_SAO_FRANCISCO,-10.12528,-36.66194),
    INHAPI(36,"Inhapi",Regioes.SERTAO,-9.22139,-37.74861),
    JACARE_DOS_HOMENS(37,"Jacaré dos Homens",Regioes.SERTAO,-9.63556,-37.20472),
    JACUIPE(38,"Jacuípe",Regioes.ZONA_DA_MATA,-8.84167,-35.46000),
    JAPARATINGA(39,"Japaratinga",Regioes.LITORAL,-9.08833,-35.25833),
    JARAMATAIA(40,"Jaramataia",Regioes.SERTAO,-9.65944,-37.00194),
    JOAQUIM_GOMES(41,"Joaquim Gomes",Regioes.ZONA_DA_MATA,-9.13333,-35.74833),
    JEQUIA_DA_PRAIA(42,"Jequiá da Praia",Regioes.LITORAL,-10.00620,-36.02340),
    JUNDIA(43,"Jundiá",Regioes.ZONA_DA_MATA,-8.93472,-35.57361),
    JUNQUEIRO(44,"Junqueiro",Regioes.ZONA_DA_MATA,-9.92528,-36.47583),
    LAGOA_DA_CANOA(45,"Lagoa da Canoa",Regioes.AGRESTE,-9.82972,-36.73778),
    LIMOEIRO_DE_ANADIA(46,"Limoeiro de Anadia",Regioes.AGRESTE,-9.74056,-36.50278),
    MACEIO(47,"Maceió",Regioes.LITORAL,-9.66583,-35.73528),
    MAJOR_ISIDORO(48,"Major Isidoro",Regioes.SERTAO,-9.53222,-36.98500),
    MAR_VERMELHO(49,"Mar Vermelho",Regioes.ZONA_DA_MATA,-9.44750,-36.38806),
    MARAGOGI(50,"Maragogi",Regioes.LITORAL,-9.01222,-35.22250),
    MARAVILHA(51,"Maravilha",Regioes.SERTAO,-9.23556,-37.35000),
    MARECHAL_DEODORO(52,"Marechal Deodoro",Regioes.LITORAL,-9.71028,-35.89500),
    MARIBONDO(53,"Maribondo",Regioes.ZONA_DA_MATA,-9.57722,-36.30528),
    MATA_GRANDE(54,"Mata Grande",Regioes.SERTAO,-9.11750,-37.73222),
    MATRIZ_DE_CAMARAGIBE(55,"Matriz de Camaragibe",Regioes.ZONA_DA_MATA,-9.15167,-35.53333),
    MESSIAS(56,"Messias",Regioes.ZONA_DA_MATA,-9.38333,-35.84167),
    MINADOR_DO_NEGRAO(57,"Minador do Negrão",Regioes.SERTAO,-9.30528,-36.86472),
    MONTEIROPOLIS(58,"Monteirópolis",Regioes.SERTAO,-9.60278,-37.24833),
    MURICI(59,"Murici",Regioes.ZONA_DA_MATA,-9.30667,-35.94333),
    NOVO_LINO(60,"Novo Lino",Regioes.ZONA_DA_MATA,-8.91500,-35.64667),
    OLHO_D_AGUA_GRANDE(61,"Olho D'Água Grande",Regioes.SERTAO_DO_SAO_FRANCISCO,-10.05833,-36.81667),
    OLHO_D_AGUA_DAS_FLORES(62,"Olho D'Água das Flores",Regioes.SERTAO,-9.53611,-37.29389),
    OLHO_D_AGUA_DO_CASADO(63,"Olho D'Água do Casado",Regioes.SERTAO_DO_SAO_FRANCISCO,-9.50194,-37.83389),
    OLIVENCA(64,"Olivença",Regioes.SERTAO,-9.51861,-37.19056),
    OURO_BRANCO(65,"Ouro Branco",Regioes.SERTAO,-9.16667,-37.35667),
    PALESTINA(66,"Palestina",Regioes.SERTAO,-9.67194,-37.32917),
    PALMEIRA_DOS_INDIOS(67,"Palmeira dos Índios",Regioes.AGRESTE,-9.40722,-36.62750),
    PAO_DE_ACUCAR(68,"Pão de Açúcar",Regioes.SERTAO_DO_SAO_FRANCISCO,-9.74833,-37.43667),
    PARICONHA(69,"Pariconha",Regioes.SERTAO,-9.25278,-38.00472),
    PARIPUEIRA(70,"Paripueira",Regioes.LITORAL,-9.46500,-35.55167),
    PASSO_DE_CAMARAGIBE(71,"Passo de Camaragibe",Regioes.LITORAL,-9.23833,-35.49333),
    PAULO_JACINTO(72,"Paulo Jacinto",Regioes.AGRESTE,-9.36611,-36.36972),
    PENEDO(73,"Penedo",Regioes.BAIXO_DO_SAO_FRANCISCO,-10.29028,-36.58639),
    PIACABUCU(74,"Piaçabuçu",Regioes.BAIXO_DO_SAO_FRANCISCO,-10.40556,-36.43444),
    PILAR(75,"Pilar",Regioes.LITORAL,-9.59722,-35.95667),
    PINDOBA(76,"Pindoba",Regioes.ZONA_DA_MATA,-9.47528,-36.29000),
    PIRANHAS(77,"Piranhas",Regioes.SERTAO_DO_SAO_FRANCISCO,-9.62361,-37.75667),
    POCO_DAS_TRINCHEIRAS(78,"Poço das Trincheiras",Regioes.SERTAO,-9.31250,-37.28556),
    PORTO_CALVO(79,"Porto Calvo",Regioes.ZONA_DA_MATA,-9.04500,-35.39833),
    PORTO_REAL_DO_COLEGIO(80,"Porto Real do Colégio",Regioes.BAIXO_DO_SAO_FRANCISCO,-10.18583,-36.84000),
    PORTO_DE_PEDRAS(81,"Porto de Pedras",Regioes.LITORAL,-9.15833,-35.29500),
    QUEBRANGULO(82,"Quebrangulo",Regioes.AGRESTE,-9.31889,-36.47111),
    RIO_LARGO(83,"Rio Largo",Regioes.ZONA_DA_MATA,-9.47833,-35.85333),
    ROTEIRO(84,"Roteiro",Regioes.LITORAL,-9.83278,-35.97778),
    SANTA_LUZIA_DO_NORTE(85,"Santa Luzia do Norte",Regioes.LITORAL,-9.60333,-35.82250),
    SANTANA_DO_IPANEMA(86,"Santana do Ipanema",Regioes.SERTAO,-9.37833,-37.24528),
    SANTANA_DO_MUNDAU(87,"Santana do Mundaú",Regioes.ZONA_DA_MATA,-9.16806,-36.22222),
    SAO_BRAS(88,"São Brás",Regioes.SERTAO_DO_SAO_FRANCISCO,-10.12778,-36.90056),
    SAO_JOSE_DA_LAJE(89,"São José da Laje",Regioes.ZONA_DA_MATA,-9.00972,-36.05833),
    SAO_JOSE_DA_TAPERA(90,"São José da Tapera",Regioes.SERTAO,-9.55833,-37.38111),
    SAO_LUIS_DO_QUITUNDE(91,"São Luís do Quitunde",Regioes.LITORAL,-9.31833,-35.56111),
    SAO_MIGUEL_DOS_CAMPOS(92,"São Miguel dos Campos",Regioes.LITORAL,-9.78111,-36.09361),
    SAO_MIGUEL_DOS_MILAGRES(93,"São Miguel dos Milagres",Regioes.LITORAL,-9.26556,-35.37306),
    SAO_SEBASTIAO(94,"São Sebastião",Regioes.ZONA_DA_MATA,-9.93361,-36.55417),
    SATUBA(95,"Satuba",Regioes.LITORAL,-9.56333,-35.82444),
    SENADOR_RUI_PALMEIRA(96,"Senador Rui Palmeira",Regioes.SERTAO,-9.46639,-37.45694),
    TANQUE_D_ARCA(97,"Tanque D'Arca",Regioes.AGRESTE,-9.53194,-36.43278),
    TAQUARANA(98,"Taquarana",Regioes.AGRESTE,-9.64500,-36.49722),
    TEOTONIO_VILELA(99,"Teotônio Vilela",Regioes.ZONA_DA_MATA,-9.90528,-36.35278),
    TRAIPU(100,"Traipú",Regioes.SERTAO_DO_SAO_FRANCISCO,-9.97056,-37.00333),
    UNIAO_DOS_PALMARES(101,"União dos Palmares",Regioes.ZONA_DA_MATA,-9.16278,-36.03194),
    VICOSA(102,"Viçosa",Regioes.ZONA_DA_MATA,-9.37139,-36.24083);

    /**
     * Code copied into each Cidade; it must stay unique, because getCidade(int) returns the first
     * match.
     */
    private int codigo;
    private String descricao;
    /**
     * Region constant; its getRegiao result is the Regiao object placed in each Cidade.
     */
    private Regioes regioes;
    private double latitude;
    private double longitude;

    CidadesAlagoas(int codigo, String descricao, Regioes regioes, double latitude, double longitude) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.regioes = regioes;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getCodigo() {
        return codigo;
    }

    public Regioes getRegioes() {
        return regioes;
    }

    /**
     * Builds a fresh list with one Cidade per constant, in declaration order, so callers may
     * change the list without touching the table.
     */
    public static List<Cidade> getCidades(){
        List<Cidade> cidades = new ArrayList<Cidade>();
        for (CidadesAlagoas cidadesAlagoas : CidadesAlagoas.values()) {
            cidades.add(new Cidade(
                    cidadesAlagoas.getCodigo(),
                    cidadesAlagoas.getDescricao(),
                    cidadesAlagoas.getRegioes().getRegiao()
                    ));
        }
        return cidades;
    }

    /**
     * Builds the Cidade list first and keeps the name each one reports, so the order matches
     * getCidades.
     */
    public static List<String> getNomesCidades(){
        List<String> nomeCidades = new ArrayList<>();
        for (Cidade cidade : getCidades()) {
            nomeCidades.add(cidade.getNome());
        }
        return nomeCidades;
    }

    /**
     * Returns null for a code outside the table, such as 0 or 103. On a hit the result carries the
     * code passed in, which equals the matched constant's code.
     */
    public static Cidade getCidade(int codigoCidade){
        for (CidadesAlagoas cidadesAlagoas : CidadesAlagoas.values()) {
            if(cidadesAlagoas.getCodigo() == codigoCidade){
                return new Cidade(
                        codigoCidade,
                        cidadesAlagoas.getDescricao(),
                        cidadesAlagoas.getRegioes().getRegiao()
                );
            }
        }
        return null;
    }

    /**
     * Unlike getCidade(int), a miss returns a placeholder Cidade with code 0, an empty name and a
     * region of code 0 instead of null, so callers can read it without a null check. A null name
     * skips the scan. Matching is exact: "Maceio" and "maceió" both miss "Maceió".
     */
    public static Cidade getCidade(String descricao){
        // Built before the scan even when a match follows; each call gets its own placeholder
        // instance.
        Cidade cidadeNula = new Cidade(0,"", new Regiao(0,""));
        if(descricao != null){
            for (CidadesAlagoas cidadesAlagoas : CidadesAlagoas.values()) {
                if(cidadesAlagoas.getDescricao().equals(descricao)){
                    return new Cidade(
                            cidadesAlagoas.getCodigo(),
                            cidadesAlagoas.getDescricao(),
                            cidadesAlagoas.getRegioes().getRegiao()
                    );
                }
            }
        }

        return cidadeNula;
    }

    /**
     * Returns the enum constant itself, which also carries the coordinates that the Cidade objects
     * are not built with. Gives null on a miss, including a null name, since equals(null) is
     * false.
     */
    public static CidadesAlagoas getCidadeAlagoas(String descricao){
        for (CidadesAlagoas cidadesAlagoas : CidadesAlagoas.values()) {
            if(cidadesAlagoas.getDescricao().equals(descricao)){
                return cidadesAlagoas;
            }
        }
        return null;
    }

    /**
     * True only for a name in the table: a miss yields the code-0 placeholder, and no constant has
     * code 0. The comparison is exact, as in getCidade(String).
     */
    public static boolean contem(String descricaoCidade){
        return getCidade(descricaoCidade).getCodigo() != 0;
    }

    /**
     * Latitude in decimal degrees; negative for every entry, i.e. south of the equator.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Longitude in decimal degrees; negative for every entry, i.e. west of Greenwich.
     */
    public double getLongitude() {
        return longitude;
    }
}
